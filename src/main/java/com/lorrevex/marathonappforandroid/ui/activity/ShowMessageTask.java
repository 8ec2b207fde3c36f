/*
 * A Runnable that shows a message from MyGradeActivity as a toast, meant to be posted and run
 * later.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.MarathonApp;

/**
 * Shows the grade screen's message as a toast.
 */
class ShowMessageTask implements Runnable {

    private final MyGradeActivity activity;
    private final String message;

    ShowMessageTask(MyGradeActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Skipped once the screen is finishing, so a late run shows nothing after the user has
        // left.
        if (!activity.isFinishing()) {
            MarathonApp.showToast(message);
        }
    }
}
