package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * A code sent by e-mail for a registration or a binding; it goes on as the SMS code does.
 */
class EmailCodeCallback extends CodeSentCallback {

    EmailCodeCallback(Context context, RegisterActivity activity) {
        super(context, activity, activity.handler);
    }

    EmailCodeCallback(Context context, BindPhoneEmailActivity activity) {
        super(context, activity, activity.handler);
    }
}
