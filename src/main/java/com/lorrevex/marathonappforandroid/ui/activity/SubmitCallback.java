package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.model.Account;

/**
 * The server keeps the height and weight: the phone keeps the changed account, and the user goes
 * on to the home screen.
 */
class SubmitCallback extends LoadingCallback<Account> {

    private final ChoiceHWActivity activity;

    SubmitCallback(Context context, ChoiceHWActivity activity) {
        super(context, activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Account account) {
        if (account != null) {
            activity.dataStore.saveAccount(account);
        }
        Navigator.openMain(activity, activity.sex);
        activity.finish();
    }
}
