package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The code login's code sent by SMS (an unknown number is refused by the server).
 */
class SendPhoneCodeCallback extends CodeSentCallback {

    SendPhoneCodeCallback(Context context, LoginFastActivity activity) {
        super(context, activity, activity.timerHandler);
    }
}
