package com.lorrevex.marathonappforandroid.api.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmebex.http.Response;
import com.ralmebex.ui.BaseActivity;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * An old screen's request answer, as Retrofit hands it: the screen's loading ends; a successful
 * Response goes to onSuccess, a refused one to onFailure; no answer shows the error.
 */
public class ApiCallback<T> implements Callback<Response<T>> {

    private final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    private void endLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    @Override
    public void success(Response<T> response, retrofit.client.Response raw) {
        if (response != null && response.isSuccessful()) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        endLoading();
        if (!TextUtils.isEmpty(error.getMessage())) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onSuccess(Response<T> response) {
        endLoading();
    }

    public void onFailure(Response<T> response) {
        endLoading();
    }
}
