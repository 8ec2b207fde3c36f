package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.model.Account;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;
import com.ralmebex.ui.BaseActivity;

/**
 * A login's answer on an old screen: the loading ends; the account the server answered is kept
 * (with its username for the next login's field) and the screen after login opens; a refusal or
 * error goes to refused.
 */
abstract class AccountLoginCallback extends RequestCallback<Account> {

    final BaseActivity activity;

    AccountLoginCallback(Context context, BaseActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<Account> response) {
        activity.hideLoading();
        if (response != null && response.isSuccessful() && response.data != null) {
            MarathonApp.saveAccount(response.data);
            activity.getSharedPreferences("prefs_mala", Context.MODE_PRIVATE).edit()
                    .putString("data_username", response.data.username).apply();
            loggedIn(response);
        } else {
            refused(response);
        }
    }

    @Override
    protected void onSuccess(Account data) {
    }

    void loggedIn(Response<Account> response) {
        LoginActivity.routeAfterLogin(activity, response);
    }

    void refused(Response<Account> response) {
        super.onFailure(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }
}
