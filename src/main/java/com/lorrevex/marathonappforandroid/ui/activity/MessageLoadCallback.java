package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.SystemMessage;

/**
 * Shows the loaded message on its detail screen; either way the progress goes.
 */
class MessageLoadCallback extends LoadingCallback<SystemMessage> {

    private final SystemMsgDetailActivity activity;

    MessageLoadCallback(Context context, SystemMsgDetailActivity activity) {
        super(context, activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(SystemMessage message) {
        activity.message = message;
        activity.showMessage();
    }
}
