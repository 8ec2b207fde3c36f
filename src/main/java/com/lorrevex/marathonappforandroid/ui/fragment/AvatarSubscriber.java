package com.lorrevex.marathonappforandroid.ui.fragment;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;

/**
 * The account tab's user info: keeps the avatar's address and shows it. A failure says something
 * only when showErrors is set.
 */
class AvatarSubscriber extends QuietCallback<Account> {

    private final AccountFragment fragment;

    AvatarSubscriber(AccountFragment fragment, Context context, boolean showErrors) {
        super(context, showErrors);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Account account) {
        if (account == null) {
            return;
        }
        DeviceUtil.saveIcon(getContext(), account.icon);
        if (fragment.isAdded()) {
            fragment.loadRemoteAvatar();
        }
    }
}
