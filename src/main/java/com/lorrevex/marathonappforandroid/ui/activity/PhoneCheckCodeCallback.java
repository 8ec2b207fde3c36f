package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The password recovery's code sent by SMS (an unknown number is refused by the server).
 */
class PhoneCheckCodeCallback extends CodeSentCallback {

    PhoneCheckCodeCallback(Context context, PasswordForgetActivity activity) {
        super(context, activity, activity.timerHandler);
    }
}
