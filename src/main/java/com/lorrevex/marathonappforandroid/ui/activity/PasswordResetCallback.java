package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;

/**
 * A password reset by code: done, the login screen opens for the new password.
 */
class PasswordResetCallback extends DoneCallback<Object> {

    PasswordResetCallback(Context context, PasswordSetNewActivity activity) {
        super(context, activity, R.string.old_password_saved);
    }

    @Override
    void done(Object data) {
        Navigator.toLogin(activity);
        activity.finish();
    }
}
