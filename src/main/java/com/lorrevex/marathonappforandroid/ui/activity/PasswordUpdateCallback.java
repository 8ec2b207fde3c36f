/*
 * Finishes the new-password screen once the logged-in user's password update succeeds. The
 * saved-password text and the refusal handling go to DoneCallback.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Account;

/**
 * The logged-in user's login password set: done, the screen closes.
 */
class PasswordUpdateCallback extends DoneCallback<Account> {

    PasswordUpdateCallback(Context context, PasswordSetNewActivity activity) {
        super(context, activity, R.string.old_password_saved);
    }

    @Override
    void done(Account data) {
        activity.finish();
    }
}
