package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.content.Context;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.UserInfoObject;
import com.lorrevex.marathonappforandroid.ui.activity.LoginActivity;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * A QQ, WeChat or Weibo login's answer: the account bound to the platform's user is kept and the
 * screen after login opens; the screen is told the answer either way, a refusal shows its message.
 */
class LoginRequestCallback extends RequestCallback<Account> {

    private final BaseThirdLoginActivity activity;
    private final UserInfoObject user;

    LoginRequestCallback(Context context, BaseThirdLoginActivity activity, UserInfoObject user) {
        super(context);
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onResponse(Response<Account> response) {
        activity.hideLoading();
        if (response != null && response.isSuccessful() && response.data != null) {
            MarathonApp.saveAccount(response.data);
            LoginActivity.routeAfterLogin(activity, response);
        } else {
            onFailure(response);
        }
        activity.onAccountLoaded(user, response);
    }

    @Override
    protected void onSuccess(Account data) {
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }
}
