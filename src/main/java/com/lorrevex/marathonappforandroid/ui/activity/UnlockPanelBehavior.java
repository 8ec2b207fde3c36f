package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.ui.widget.SwipeDismissBehavior;

/**
 * The run screen's unlock panel: it can be swiped away only while a run is going.
 */
class UnlockPanelBehavior extends SwipeDismissBehavior<View> {

    private final RunningActivity activity;

    UnlockPanelBehavior(RunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canDismiss(@NonNull View child) {
        return activity.runService != null && activity.runService.isRunning();
    }
}
