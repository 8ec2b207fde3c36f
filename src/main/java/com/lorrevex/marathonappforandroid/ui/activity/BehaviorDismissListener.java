package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import com.lorrevex.marathonappforandroid.ui.widget.SwipeDismissBehavior;

/**
 * The unlock panel swiped away: it slides out and the run pauses, leaving finish and continue.
 */
class BehaviorDismissListener implements SwipeDismissBehavior.DismissListener {

    private final RunningActivity activity;

    BehaviorDismissListener(RunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(View view) {
        activity.slideOutUnlockPanel();
        activity.pauseRun();
    }

    @Override
    public void onDragStateChanged(int state) {
    }
}
