package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.content.Context;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.UserInfoObject;
import com.ralmebex.http.RequestCallback;

/**
 * A registration with a QQ, WeChat or Weibo user: the new account is kept and the sex choice
 * opens (after a registration when fromRegister); a refusal shows its message.
 */
class ThirdLoginResponseHandler extends RequestCallback<Account> {

    private final BaseThirdLoginActivity activity;
    private final boolean fromRegister;

    ThirdLoginResponseHandler(Context context, BaseThirdLoginActivity activity, boolean fromRegister, UserInfoObject user) {
        super(context);
        this.activity = activity;
        this.fromRegister = fromRegister;
    }

    @Override
    protected void onSuccess(Account account) {
        activity.hideLoading();
        MarathonApp.saveAccount(account);
        Navigator.clearLoginStack(activity);
        Navigator.openGenderSetup(activity, fromRegister);
    }

    @Override
    protected void onFailure(com.ralmebex.http.Response<Account> response) {
        activity.hideLoading();
        super.onFailure(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }
}
