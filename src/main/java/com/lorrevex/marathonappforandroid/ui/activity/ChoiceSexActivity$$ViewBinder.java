/*
 * Binds the sex choice screen's views into a ChoiceSexActivity after the base activity's bindings
 * and wires its two clickable views. Each required lookup fails with its label if the id is absent
 * from the layout. After the base unbind, unbind clears every field that bind set.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class ChoiceSexActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.ChoiceSexActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;

    // btn_sex is both a field and a click source; its debounced click calls onClick, which submits
    // the selected sex.
    view = finder.findRequiredView(source, R.id.btn_sex, "field 'mBtnSex' and method 'onClick'");
    target.mBtnSex = finder.castView(view, R.id.btn_sex, "field 'mBtnSex'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    target.mRadioMale = finder.castView(finder.findRequiredView(source, R.id.radioMale, "field 'mRadioMale'"), R.id.radioMale, "field 'mRadioMale'");
    target.mRadioFemale = finder.castView(finder.findRequiredView(source, R.id.radioFemale, "field 'mRadioFemale'"), R.id.radioFemale, "field 'mRadioFemale'");
    target.mImgCancel = finder.castView(finder.findRequiredView(source, R.id.iv_cancel, "field 'mImgCancel'"), R.id.iv_cancel, "field 'mImgCancel'");
    // The header container's click calls top_head_container, which routes to the activity's back
    // handling.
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
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_recent, "field 'mTvTitle'"), R.id.title_recent, "field 'mTvTitle'");
    target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Once these fields are cleared after unbind, any later access to them in the activity throws
    // NullPointerException instead of touching a stale view.
    target.mBtnSex = null;
    target.mRadioMale = null;
    target.mRadioFemale = null;
    target.mImgCancel = null;
    target.mFrameLayout = null;
    target.mTvTitle = null;
    target.mRadioGroup = null;
  }
}
