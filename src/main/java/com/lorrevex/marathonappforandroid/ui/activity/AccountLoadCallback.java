package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.view.View;

import com.lorrevex.marathonappforandroid.model.Account;
import com.ralmebex.http.RequestCallback;

/**
 * The account security screen's account: its bound phone, e-mail, WeChat, Weibo and QQ, and
 * whether a login password is set, show on the rows; the rows' buttons, hidden until then, show with them.
 */
class AccountLoadCallback extends RequestCallback<Account> {

    private final MyAccountSafeActivity activity;

    AccountLoadCallback(Context context, MyAccountSafeActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Account account) {
        if (account != null && !activity.isFinishing()) {
            activity.refreshAccount(account);
            activity.setButtonsVisibility(View.VISIBLE);
        }
    }
}
