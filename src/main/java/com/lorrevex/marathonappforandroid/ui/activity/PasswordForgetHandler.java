/*
 * Fits the code countdown to the password recovery screen, supplying its send-code button and its
 * seconds counter.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.TextView;

/**
 * The password recovery's send-code button: 0 empty account, 6 invalid account, 4 a second's tick.
 */
class PasswordForgetHandler extends CodeCountdownHandler {

    private final PasswordForgetActivity activity;

    PasswordForgetHandler(PasswordForgetActivity activity) {
        super(4, 0, 6);
        this.activity = activity;
    }

    @Override
    TextView button() {
        return activity.tx_retrieve_code;
    }

    @Override
    int countDown() {
        // Decrements the screen's counter first and returns the new value, so 60 becomes 59.
        return --activity.countdownSeconds;
    }

    @Override
    void allowResend() {
        // Sets the counter back to 60 for the next send and allows sending again, then restores
        // the button.
        activity.countdownSeconds = 60;
        activity.canSendCode = true;
        restoreButton();
    }
}
