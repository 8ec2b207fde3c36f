package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.Account;
import com.ralmebex.http.Response;

/**
 * A registration's answer: the new account is logged in and the sex choice opens; a refusal
 * (wrong code, taken account) shows the server's message.
 */
class RegisterCallback extends AccountLoginCallback {

    RegisterCallback(Context context, RegisterActivity activity) {
        super(context, activity);
    }

    @Override
    void loggedIn(Response<Account> response) {
        Navigator.clearLoginStack(activity);
        Navigator.openGenderSetup(activity, true);
    }
}
