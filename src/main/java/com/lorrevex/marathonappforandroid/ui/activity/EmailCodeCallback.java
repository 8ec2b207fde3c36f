package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The registration's code sent by e-mail; it goes on as the SMS code does.
 */
class EmailCodeCallback extends SmsCodeCallback {

    EmailCodeCallback(Context context, RegisterActivity activity) {
        super(context, activity);
    }
}
