package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the run detail's max speed item switches it between max speed and fastest pace.
 */
class SpeedAndPaceMaxClickListener extends DebouncingOnClickListener {

    private final RunningDetailFragment target;

    SpeedAndPaceMaxClickListener(RunningDetailFragment$$ViewBinder<?> binder, RunningDetailFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onMaxSpeedAndPaceShowClicked();
    }
}
