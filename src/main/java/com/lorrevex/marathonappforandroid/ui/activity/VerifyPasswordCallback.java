package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.Navigator;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * The password check before replacing a bound phone or e-mail: the right password opens the
 * binding screen for the new one; a wrong one shows the server's message.
 */
class VerifyPasswordCallback extends RequestCallback<Object> {

    private final MyVerifyPassWordActivity activity;

    VerifyPasswordCallback(Context context, MyVerifyPassWordActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        activity.hideLoading();
        Navigator.toBindAccount(activity, activity.type);
    }

    @Override
    protected void onFailure(Response<Object> response) {
        activity.hideLoading();
        super.onFailure(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }
}
