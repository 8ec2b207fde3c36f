/*
 * Copies the password field into the screen's pass field on every edit, so the screen can read the
 * current text without asking the view.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the password typed on the password check screen.
 */
class PasswordWatcher implements TextWatcher {

    private final MyVerifyPassWordActivity activity;

    PasswordWatcher(MyVerifyPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so pass always holds the full current text, and clearing the field
        // leaves an empty string.
        activity.pass = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
