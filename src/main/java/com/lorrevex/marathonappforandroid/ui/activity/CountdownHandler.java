/*
 * Counts the binding screen's countdown field down on each message of code 4. The empty and
 * invalid codes are both -1, so any -1 message is handled as empty.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.TextView;

/**
 * The binding screen's send-code button: 4 a second's tick.
 */
class CountdownHandler extends CodeCountdownHandler {

    private final BindPhoneEmailActivity activity;

    CountdownHandler(BindPhoneEmailActivity activity) {
        super(4, -1, -1);
        this.activity = activity;
    }

    @Override
    TextView button() {
        return activity.mBtnCode;
    }

    @Override
    int countDown() {
        // Pre-decrement: starting from 60, the first tick returns 59. When it returns 0,
        // allowResend runs instead.
        return --activity.countdown;
    }

    @Override
    void allowResend() {
        // The count is reset to 60 so the next send starts a full minute.
        activity.countdown = 60;
        activity.canRequestCode = true;
        restoreButton();
    }
}
