package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * Shows the loaded message on its detail screen; either way the progress goes.
 */
class MessageLoadCallbacks extends RequestCallback<SystemMessage> {

    private final SystemMsgDetailActivity activity;

    MessageLoadCallbacks(Context context, SystemMsgDetailActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<SystemMessage> response) {
        activity.hideLoading();
        super.onResponse(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }

    @Override
    protected void onSuccess(SystemMessage message) {
        activity.message = message;
        activity.showMessage();
    }
}
