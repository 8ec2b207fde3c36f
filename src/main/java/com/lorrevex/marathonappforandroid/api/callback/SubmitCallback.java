package com.lorrevex.marathonappforandroid.api.callback;

import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.ralmebex.http.Response;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * The answer to an entry form sent: the screen's loading ends; a kept form's whole answer goes to
 * onSuccess, a refusal or a failed request shows its message.
 */
public class SubmitCallback implements Callback<Response<Object>> {

    private final MarathonBaseActivity activity;

    public SubmitCallback(MarathonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Response<Object> response, retrofit.client.Response raw) {
        activity.hideLoading();
        if (response != null && response.isSuccessful()) {
            onSuccess(response);
        } else if (response != null && !TextUtils.isEmpty(response.msg)) {
            MarathonApp.showToast(response.msg);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.hideLoading();
        if (!TextUtils.isEmpty(error.getMessage())) {
            MarathonApp.showToast(error.getMessage());
        }
    }

    protected void onSuccess(Response<Object> response) {
    }
}
