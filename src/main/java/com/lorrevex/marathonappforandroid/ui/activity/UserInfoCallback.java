package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.Account;
import com.ralmebex.http.RequestCallback;

/**
 * The profile screen's account: its avatar, nickname, birthday, height and weight show on the
 * rows; a failure is logged.
 */
class UserInfoCallback extends RequestCallback<Account> {

    private final MyMessageActivity activity;

    UserInfoCallback(Context context, MyMessageActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Account account) {
        if (account != null && !activity.isFinishing()) {
            activity.showAccount(account);
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        activity.showLoadError();
    }
}
