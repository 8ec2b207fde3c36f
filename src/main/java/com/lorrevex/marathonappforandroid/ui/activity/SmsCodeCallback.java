package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The registration's code sent by SMS (a taken number is refused by the server).
 */
class SmsCodeCallback extends CodeSentCallback {

    private final RegisterActivity register;

    SmsCodeCallback(Context context, RegisterActivity activity) {
        super(context, activity, activity.handler);
        this.register = activity;
    }

    @Override
    void startCountdown() {
        register.startCountdown();
    }

    @Override
    void allowResend() {
        register.resetCountdown();
    }
}
