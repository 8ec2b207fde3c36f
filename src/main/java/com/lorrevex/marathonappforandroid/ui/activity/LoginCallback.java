package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.Account;
import com.ralmebex.http.Response;

/**
 * The old login screen's answer: logged in, the screen after login opens (after a registration,
 * the sex choice); a wrong phone or password asks to type again or find the password.
 */
class LoginCallback extends AccountLoginCallback {

    private final LoginActivity loginActivity;
    private final boolean fromRegister;

    LoginCallback(Context context, LoginActivity activity, boolean fromRegister) {
        super(context, activity);
        this.loginActivity = activity;
        this.fromRegister = fromRegister;
    }

    @Override
    void loggedIn(Response<Account> response) {
        if (fromRegister) {
            Navigator.clearLoginStack(loginActivity);
            Navigator.openGenderSetup(loginActivity, true);
        } else {
            super.loggedIn(response);
        }
    }

    @Override
    void refused(Response<Account> response) {
        loginActivity.showLoginDialog();
    }
}
