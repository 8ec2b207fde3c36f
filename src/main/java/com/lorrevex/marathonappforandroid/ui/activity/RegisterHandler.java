/*
 * Gives CodeCountdownHandler RegisterActivity's send-code button, its countdown and its resend
 * reset. Message 4 is the per-second tick, and 0 and 1 are the empty-account and invalid-account
 * cases.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.TextView;

/**
 * The registration's send-code button: 0 empty account, 1 invalid account, 4 a second's tick.
 */
class RegisterHandler extends CodeCountdownHandler {

    private final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        super(4, 0, 1);
        this.activity = activity;
    }

    @Override
    TextView button() {
        return activity.tx_reg_sent_code;
    }

    @Override
    int countDown() {
        // Pre-decrements the activity's shared counter, so a counter at 5 returns 4.
        return --activity.countdownSeconds;
    }

    @Override
    void allowResend() {
        activity.resetCountdown();
    }
}
