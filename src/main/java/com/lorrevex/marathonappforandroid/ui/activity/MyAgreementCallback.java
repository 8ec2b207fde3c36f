package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.text.Html;

import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * Shows the fetched user agreement (HTML) on the agreement screen; either way the progress goes.
 */
class MyAgreementCallback extends RequestCallback<String> {

    private final MyAgreementActivity activity;

    MyAgreementCallback(Context context, MyAgreementActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<String> response) {
        activity.hideLoading();
        super.onResponse(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }

    @Override
    protected void onSuccess(String agreement) {
        activity.mTextview1.setText(Html.fromHtml(agreement == null ? "" : agreement));
    }
}
