/*
 * Binds the race-detail screen's views and click handling onto its activity, after the base binder
 * has bound its own views. bind finds each required view by id in source, casts it to the field's
 * type and stores it on the target; the quoted description appears in the error raised when a view
 * is missing or has the wrong type. The event link and the main button pass their clicks to
 * target.onClick through a debouncing listener. unbind clears every field that bind set.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class MyRaceDetailActivity$$ViewBinder<T extends MyRaceDetailActivity> extends MarathonBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so the base activity's views are in place before this screen's
    // fields are filled.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_credentials, "field 'mTvCredentials'");
    target.mTvCredentials = finder.castView(view, R.id.tv_credentials, "field 'mTvCredentials'");
    view = finder.findRequiredView(source, R.id.tv_event_time, "field 'mTvEventTime'");
    target.mTvEventTime = finder.castView(view, R.id.tv_event_time, "field 'mTvEventTime'");
    view = finder.findRequiredView(source, R.id.tv_event_type, "field 'mTvEventType'");
    target.mTvEventType = finder.castView(view, R.id.tv_event_type, "field 'mTvEventType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_event_details, "field 'mTvEventDetails'");
    target.mTvEventDetails = finder.castView(view, R.id.tv_event_details, "field 'mTvEventDetails'");
    view = finder.findRequiredView(source, R.id.tv_event, "field 'mTvEvent' and method 'onClick'");
    target.mTvEvent = finder.castView(view, R.id.tv_event, "field 'mTvEvent'");
    // DebouncingOnClickListener ignores taps that come too soon after an accepted one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_certain, "field 'mBtnCertain' and method 'onClick'");
    target.mBtnCertain = finder.castView(view, R.id.btn_certain, "field 'mBtnCertain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_event_date, "field 'mTvEventDate'");
    target.mTvEventDate = finder.castView(view, R.id.tv_event_date, "field 'mTvEventDate'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The fields are nulled after the base unbind, so the activity holds no view references once
    // unbinding is done.
    target.mTvName = null;
    target.mTvCredentials = null;
    target.mTvEventTime = null;
    target.mTvEventType = null;
    target.mTvPrice = null;
    target.mTvEventDetails = null;
    target.mTvEvent = null;
    target.mBtnCertain = null;
    target.mTvEventDate = null;
  }
}
