package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.ralmebex.http.RequestCallback;

/**
 * The password recovery's code check: the right code opens the new password screen with the
 * account and code; a wrong one shows the server's message.
 */
class CheckCodeVerifyCallback extends RequestCallback<Object> {

    private final PasswordForgetActivity activity;

    CheckCodeVerifyCallback(Context context, PasswordForgetActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        Navigator.toSetPassword(activity, activity.ed_retrieve_phone.getText().toString(),
                activity.ed_retrieve_code.getText().toString(), 1);
        activity.finish();
    }
}
