package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The password recovery's code sent by e-mail; it goes on as the SMS code does.
 */
class EmailCheckCodeCallback extends PhoneCheckCodeCallback {

    EmailCheckCodeCallback(Context context, PasswordForgetActivity activity) {
        super(context, activity);
    }
}
