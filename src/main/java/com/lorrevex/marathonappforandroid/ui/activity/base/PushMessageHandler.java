package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the notice a push left (0 win ballot, 1 update, 2 offline) on the screen in front: each
 * notice's dialog comes up when its stored flag is set. Made with the screen, on the main thread.
 */
class PushMessageHandler extends Handler {
    private final MarathonBaseActivity activity;

    PushMessageHandler(MarathonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            activity.initPopups();
        }
    }
}
