package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;
import com.ralmebex.ui.BaseActivity;

/**
 * A verification code's sending on an old screen: the loading ends; sent, the resend countdown
 * starts; refused (the server's message is shown) or failed, the code can be asked for again.
 */
class CodeSentCallback extends RequestCallback<Object> {

    final BaseActivity activity;
    private final CodeCountdownHandler countdown;

    CodeSentCallback(Context context, BaseActivity activity, android.os.Handler countdown) {
        super(context);
        this.activity = activity;
        this.countdown = (CodeCountdownHandler) countdown;
    }

    void startCountdown() {
        countdown.start();
    }

    void allowResend() {
        countdown.allowResend();
    }

    @Override
    protected void onSuccess(Object data) {
        activity.hideLoading();
        MarathonApp.showToast(R.string.old_code_sent);
        startCountdown();
    }

    @Override
    protected void onFailure(Response<Object> response) {
        activity.hideLoading();
        super.onFailure(response);
        allowResend();
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
        allowResend();
    }
}
