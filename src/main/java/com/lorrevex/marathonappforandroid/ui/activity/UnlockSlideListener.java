package com.lorrevex.marathonappforandroid.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Once the unlock panel has slid in after the countdown, the run's controls are there under it.
 */
class UnlockSlideListener extends AnimatorListenerAdapter {

    private final RunningActivity activity;

    UnlockSlideListener(RunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mLayoutRunningButtons.setVisibility(View.VISIBLE);
    }
}
