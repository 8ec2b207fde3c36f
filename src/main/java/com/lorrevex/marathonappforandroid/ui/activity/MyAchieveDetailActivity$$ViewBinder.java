/*
 * Binds MyAchieveDetailActivity's pager, title text, description text and page indicator. After
 * the base binder runs, each view is looked up by id as required, cast to its field's type and
 * assigned. unbind nulls the same four fields after the base unbind, and no click listeners are
 * attached.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyAchieveDetailActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyAchieveDetailActivity> extends MarathonBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView throw, so the
    // layout must contain all four ids with matching types.
    view = finder.findRequiredView(source, R.id.pager_achieve_detail, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager_achieve_detail, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.text_achieve_detail_title, "field 'mTextAchieveDetailTitle'");
    target.mTextAchieveDetailTitle = finder.castView(view, R.id.text_achieve_detail_title, "field 'mTextAchieveDetailTitle'");
    view = finder.findRequiredView(source, R.id.text_achieve_detail_desc, "field 'mTextAchieveDetailDesc'");
    target.mTextAchieveDetailDesc = finder.castView(view, R.id.text_achieve_detail_desc, "field 'mTextAchieveDetailDesc'");
    view = finder.findRequiredView(source, R.id.indicator_achieve_detail, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator_achieve_detail, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPager = null;
    target.mTextAchieveDetailTitle = null;
    target.mTextAchieveDetailDesc = null;
    target.mIndicator = null;
  }
}
