package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * The log-off's answer: the account signs out on this device and the old home opens at the
 * account tab, whether or not the server took it.
 */
class LogOffCallback extends RequestCallback<Object> {

    private final MyAccountSafeActivity activity;

    LogOffCallback(Context context, MyAccountSafeActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        activity.logOutUser();
    }

    @Override
    protected void onFailure(Response<Object> response) {
        activity.logOutUser();
    }

    @Override
    public void onError(Throwable error) {
        activity.logOutUser();
    }
}
