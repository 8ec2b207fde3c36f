package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The code login's code sent by e-mail; it goes on as the SMS code does.
 */
class SendEmailCodeCallback extends SendPhoneCodeCallback {

    SendEmailCodeCallback(Context context, LoginFastActivity activity) {
        super(context, activity);
    }
}
