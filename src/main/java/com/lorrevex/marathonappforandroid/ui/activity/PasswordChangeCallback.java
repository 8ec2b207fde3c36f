package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;

/**
 * A password change: done, the screen closes; a wrong old password shows the server's message.
 */
class PasswordChangeCallback extends DoneCallback<Object> {

    PasswordChangeCallback(Context context, PasswordChangeActivity activity) {
        super(context, activity, R.string.old_password_saved);
    }

    @Override
    void done(Object data) {
        activity.finish();
    }
}
