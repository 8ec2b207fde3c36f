package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The code login's answer: logged in with the code sent, the screen after login opens; a wrong
 * code shows the server's message.
 */
class VerifyCodeCallback extends AccountLoginCallback {

    VerifyCodeCallback(Context context, LoginFastActivity activity) {
        super(context, activity);
    }
}
