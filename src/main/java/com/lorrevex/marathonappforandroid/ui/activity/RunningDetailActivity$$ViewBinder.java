/*
 * Fills and clears the four view fields of RunningDetailActivity for ButterKnife. bind finds each
 * view by its resource id in the source and casts it to the field's type, and unbind sets the same
 * fields back to null. Both methods call the base activity binder first, so inherited fields
 * follow the same lifecycle.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;
import com.lorrevex.marathonappforandroid.ui.widget.LockableViewPager;
import com.lorrevex.marathonappforandroid.ui.widget.customTab.CustomTabLayout;

public class RunningDetailActivity$$ViewBinder<T extends RunningDetailActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is not in the source, and the quoted field description
    // names the field in that error; castView then converts the View to the declared type.
    view = finder.findRequiredView(source, R.id.tab_running_detail, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_running_detail, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.pager_running_detail, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager_running_detail, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.anim_running_detail, "field 'mAnimRunningDetail'");
    target.mAnimRunningDetail = finder.castView(view, R.id.anim_running_detail, "field 'mAnimRunningDetail'");
    view = finder.findRequiredView(source, R.id.text_run_detail_empty, "field 'mTextRunDetailEmpty'");
    target.mTextRunDetailEmpty = finder.castView(view, R.id.text_run_detail_empty, "field 'mTextRunDetailEmpty'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only these four fields are cleared here, and the superclass call above clears the inherited
    // ones.
    target.mTabLayout = null;
    target.mPager = null;
    target.mAnimRunningDetail = null;
    target.mTextRunDetailEmpty = null;
  }
}
