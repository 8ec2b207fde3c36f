package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The binding's code sent by SMS (a number another account has is refused by the server).
 */
class PhoneCodeCallback extends CodeSentCallback {

    PhoneCodeCallback(Context context, BindPhoneEmailActivity activity) {
        super(context, activity, activity.handler);
    }
}
