/*
 * Gives CodeCountdownHandler LoginFastActivity's send-code button and countdown. Message 0 is the
 * per-second tick, and 3 and 7 are the empty-account and invalid-account cases.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.TextView;

/**
 * The code login's send-code button: 0 a second's tick, 3 empty account, 7 invalid account.
 */
class TimerHandler extends CodeCountdownHandler {

    private final LoginFastActivity activity;

    TimerHandler(LoginFastActivity activity) {
        super(0, 3, 7);
        this.activity = activity;
    }

    @Override
    TextView button() {
        return activity.tx_verfication_code_send;
    }

    @Override
    int countDown() {
        return --activity.countdownSeconds;
    }

    @Override
    void allowResend() {
        // Resetting to 60 sets up the next send's countdown. canSendCode lets the button send
        // again, and the button's look is then restored.
        activity.countdownSeconds = 60;
        activity.canSendCode = true;
        restoreButton();
    }
}
