package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;

/**
 * The send-code button's handler on the old account screens: an empty or invalid account is told
 * and the code can be asked for again; each tick counts a second down on the button, and at 0
 * the button sends again.
 */
abstract class CodeCountdownHandler extends Handler {

    private final int tick;
    private final int empty;
    private final int invalid;

    CodeCountdownHandler(int tick, int empty, int invalid) {
        super(Looper.getMainLooper());
        this.tick = tick;
        this.empty = empty;
        this.invalid = invalid;
    }

    /** The send-code button. */
    abstract TextView button();

    /** Counts one second down; the seconds left. */
    abstract int countDown();

    /** The button sends again, its count back at the start. */
    abstract void allowResend();

    /** The button sends again. */
    void restoreButton() {
        button().setEnabled(true);
        button().setText(R.string.again_send);
    }

    /** The code went out: the button waits and counts down. */
    void start() {
        button().setEnabled(false);
        sendEmptyMessageDelayed(tick, 1000);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == empty) {
            MarathonApp.showToast(R.string.old_input_account);
            allowResend();
        } else if (msg.what == invalid) {
            MarathonApp.showToast(R.string.old_account_invalid);
            allowResend();
        } else if (msg.what == tick) {
            int left = countDown();
            if (left > 0) {
                button().setText(MarathonApp.getAppContext().getString(R.string.old_code_countdown, left));
                sendEmptyMessageDelayed(tick, 1000);
            } else {
                allowResend();
            }
        }
    }
}
