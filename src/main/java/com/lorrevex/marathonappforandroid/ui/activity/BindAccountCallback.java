package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;

/**
 * A phone or e-mail bound to the logged-in user: the binding screen closes, and the password
 * check before it when a bound one was replaced.
 */
class BindAccountCallback extends DoneCallback<Object> {

    BindAccountCallback(Context context, BindPhoneEmailActivity activity) {
        super(context, activity, R.string.binding_successful);
    }

    @Override
    void done(Object data) {
        if (MyVerifyPassWordActivity.instance != null) {
            MyVerifyPassWordActivity.instance.finish();
            MyVerifyPassWordActivity.instance = null;
        }
        activity.finish();
    }
}
