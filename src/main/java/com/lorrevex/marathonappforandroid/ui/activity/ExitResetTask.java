package com.lorrevex.marathonappforandroid.ui.activity;

import java.util.TimerTask;

/**
 * Ends the home screen's two-press exit window: a later back press asks again.
 */
class ExitResetTask extends TimerTask {

    private final MainActivity activity;

    ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
