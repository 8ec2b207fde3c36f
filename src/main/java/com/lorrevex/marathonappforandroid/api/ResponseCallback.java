package com.lorrevex.marathonappforandroid.api;

import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * Hands a Retrofit answer to the screen's RequestCallback: the server's Response, or the error when
 * no answer came.
 */
public class ResponseCallback<T> implements Callback<Response<T>> {

    private final RequestCallback<T> callback;

    public ResponseCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void success(Response<T> response, retrofit.client.Response raw) {
        callback.onResponse(response);
    }

    @Override
    public void failure(RetrofitError error) {
        callback.onError(error);
    }
}
