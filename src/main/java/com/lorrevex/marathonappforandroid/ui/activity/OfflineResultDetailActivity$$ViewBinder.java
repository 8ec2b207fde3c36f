/*
 * Connects OfflineResultDetailActivity's six result text fields to the layout and hooks
 * btn_run_detail to its onClick. bind lets the MarathonBaseActivity binder run first. It then
 * looks up each text view and casts it into its field. unbind calls the parent and nulls those six
 * fields.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import com.lorrevex.marathonappforandroid.R;

public class OfflineResultDetailActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.OfflineResultDetailActivity> extends com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView throws if its id is absent, naming the field in the message.
    view = finder.findRequiredView(source, R.id.tv_eventname, "field 'mTvEventname'");
    target.mTvEventname = finder.castView(view, R.id.tv_eventname, "field 'mTvEventname'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_matchname, "field 'mTvMatchname'");
    target.mTvMatchname = finder.castView(view, R.id.tv_matchname, "field 'mTvMatchname'");
    // btn_run_detail gets no field, only a debouncing listener. The listener calls the no-argument
    // onClick, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.btn_run_detail, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the six fields are cleared, since no field holds btn_run_detail.
    target.mTvEventname = null;
    target.mTvData = null;
    target.mTvUsername = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvMatchname = null;
  }
}
