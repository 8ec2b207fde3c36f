/*
 * Binds the height and weight screen's views into a ChoiceHWActivity after the base activity's own
 * bindings, and wires two click handlers. bind looks up each view by id in source, casts it to the
 * field's type and stores it on the target. The text passed with each lookup only labels the error
 * raised when a required view is missing. unbind calls the base unbind, then clears every field
 * that bind set, so bind must run first and the target holds no views afterwards.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class ChoiceHWActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.ChoiceHWActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first so that base-class fields are set before this class's own, and
    // unbind keeps the same order.
    super.bind(finder, target, source);
    View view;

    target.height_value = finder.castView(finder.findRequiredView(source, R.id.height_value, "field 'height_value'"), R.id.height_value, "field 'height_value'");
    target.weight_value = finder.castView(finder.findRequiredView(source, R.id.weight_value, "field 'weight_value'"), R.id.weight_value, "field 'weight_value'");
    // The button view is kept in view because it serves both as the field and as the click source.
    // A missing view fails here with the combined field-and-method label.
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btn_wx' and method 'btn_wx'");
    target.btn_wx = finder.castView(view, R.id.btn_wx, "field 'btn_wx'");
    // DebouncingOnClickListener drops clicks that arrive right after another, so a quick double
    // tap calls btn_wx once rather than submitting twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btn_wx();
        }
      });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_recent, "field 'mTvTitle'"), R.id.title_recent, "field 'mTvTitle'");
    target.height_scrollview = finder.castView(finder.findRequiredView(source, R.id.height_scrollview, "field 'height_scrollview'"), R.id.height_scrollview, "field 'height_scrollview'");
    target.weight_scrollview = finder.castView(finder.findRequiredView(source, R.id.weight_scrollview, "field 'weight_scrollview'"), R.id.weight_scrollview, "field 'weight_scrollview'");
    target.mWeightScrollviewLl = finder.castView(finder.findRequiredView(source, R.id.weight_scrollview_ll, "field 'mWeightScrollviewLl'"), R.id.weight_scrollview_ll, "field 'mWeightScrollviewLl'");
    target.mImgCancel = finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'mImgCancel'"), R.id.iv_cancel, "field 'mImgCancel'");
    // The header container doubles as the back control: its click calls top_head_container, which
    // finishes the activity.
    view = finder.findRequiredView(source, R.id.top_head_container, "field 'mFrameLayout' and method 'top_head_container'");
    target.mFrameLayout = finder.castView(view, R.id.top_head_container, "field 'mFrameLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.top_head_container();
        }
      });
    target.mImgUpow = finder.castView(finder.findRequiredView(source, R.id.img_upow, "field 'mImgUpow'"), R.id.img_upow, "field 'mImgUpow'");
    target.mWeight = finder.castView(finder.findRequiredView(source, R.id.weight, "field 'mWeight'"), R.id.weight, "field 'mWeight'");
    target.mRelaWeight = finder.castView(finder.findRequiredView(source, R.id.rela_weight, "field 'mRelaWeight'"), R.id.rela_weight, "field 'mRelaWeight'");
    target.mImgTopw = finder.castView(finder.findRequiredView(source, R.id.img_topw, "field 'mImgTopw'"), R.id.img_topw, "field 'mImgTopw'");
    target.mWeightScrollviewL = finder.castView(finder.findRequiredView(source, R.id.weight_scrollview_l, "field 'mWeightScrollviewL'"), R.id.weight_scrollview_l, "field 'mWeightScrollviewL'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These are nulled in the same set that bind filled, so no view of a destroyed layout stays
    // reachable through the activity.
    target.height_value = null;
    target.weight_value = null;
    target.btn_wx = null;
    target.mTvTitle = null;
    target.height_scrollview = null;
    target.weight_scrollview = null;
    target.mWeightScrollviewLl = null;
    target.mImgCancel = null;
    target.mFrameLayout = null;
    target.mImgUpow = null;
    target.mWeight = null;
    target.mRelaWeight = null;
    target.mImgTopw = null;
    target.mWeightScrollviewL = null;
  }
}
