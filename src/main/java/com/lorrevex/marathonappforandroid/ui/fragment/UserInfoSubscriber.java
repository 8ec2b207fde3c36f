package com.lorrevex.marathonappforandroid.ui.fragment;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;

import java.util.List;

/**
 * The account tab's message check: an unread system message lights the mail dot. A failure says
 * something only when showErrors is set.
 */
class UserInfoSubscriber extends QuietCallback<List<SystemMessage>> {

    private final AccountFragment fragment;

    UserInfoSubscriber(AccountFragment fragment, Context context, boolean showErrors) {
        super(context, showErrors);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(List<SystemMessage> messages) {
        boolean unread = false;
        if (messages != null) {
            for (SystemMessage message : messages) {
                unread |= !"2".equals(message.noticeStatus);
            }
        }
        DeviceUtil.setHasNewMessage(getContext(), unread);
        if (fragment.isAdded()) {
            fragment.updateEmailDot();
        }
    }
}
