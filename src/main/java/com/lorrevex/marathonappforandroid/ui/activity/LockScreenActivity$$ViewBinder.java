/*
 * Binds the lock screen's four run readouts and its close area to the activity's fields, sends
 * clicks on the close area to onCloseClick, and nulls the fields on unbind. It implements
 * ViewBinder directly and calls no base binder, matching the activity's direct Activity
 * superclass.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;

public class LockScreenActivity$$ViewBinder<T extends LockScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_running_mileage, "field 'mTextRunningMileage'");
    target.mTextRunningMileage = finder.castView(view, R.id.text_running_mileage, "field 'mTextRunningMileage'");
    view = finder.findRequiredView(source, R.id.text_running_time, "field 'mTextRunningTime'");
    target.mTextRunningTime = finder.castView(view, R.id.text_running_time, "field 'mTextRunningTime'");
    view = finder.findRequiredView(source, R.id.text_running_pace, "field 'mTextRunningPace'");
    target.mTextRunningPace = finder.castView(view, R.id.text_running_pace, "field 'mTextRunningPace'");
    view = finder.findRequiredView(source, R.id.text_running_lap_pace, "field 'mTextRunningLapPace'");
    target.mTextRunningLapPace = finder.castView(view, R.id.text_running_lap_pace, "field 'mTextRunningLapPace'");
    // A single lookup serves both the field and the click handler, and its description names both
    // for the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.ll_close, "field 'mBtnClose' and method 'onCloseClick'");
    target.mBtnClose = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted after the
    // first click has run, so a fast double tap calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // The close view keeps its click listener; only the field reference is dropped.
    target.mTextRunningMileage = null;
    target.mTextRunningTime = null;
    target.mTextRunningPace = null;
    target.mTextRunningLapPace = null;
    target.mBtnClose = null;
  }
}
