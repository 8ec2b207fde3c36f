package com.lorrevex.marathonappforandroid.api.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmebex.http.Response;
import com.ralmebex.ui.BaseActivity;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * A Retrofit answer for a screen: the screen's loading dialog ends, a successful Response goes to
 * onSuccess, a refusal to onFailure (which shows its message); a failed request shows its message.
 */
public class ApiCallback<T> implements Callback<Response<T>> {

    private final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void success(Response<T> response, retrofit.client.Response raw) {
        endLoading();
        if (response != null && response.isSuccessful()) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        endLoading();
        showMessage(error.getMessage());
    }

    public void onSuccess(Response<T> response) {
    }

    /** A refused answer: its message shows. */
    public void onFailure(Response<T> response) {
        showMessage(response == null ? null : response.msg);
    }

    private void endLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    private void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
