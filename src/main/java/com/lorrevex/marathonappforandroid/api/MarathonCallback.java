package com.lorrevex.marathonappforandroid.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmebex.http.Response;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * A Retrofit answer of the older code as a RequestResult: onSuccess for a successful Response (by
 * default its data to onSuccess(data)), onError for a refusal or a failed request, whose message is
 * shown unless showErrors is off.
 */
public abstract class MarathonCallback<T> implements Callback<Response<T>> {

    private final Context context;
    private final boolean showErrors;

    protected MarathonCallback(Context context) {
        this(context, true);
    }

    protected MarathonCallback(Context context, boolean showErrors) {
        this.context = context;
        this.showErrors = showErrors;
    }

    @Override
    public void success(Response<T> response, retrofit.client.Response raw) {
        RequestResult<T> result = RequestResult.of(response);
        if (response != null && response.isSuccessful()) {
            onSuccess(result);
        } else {
            fail(result);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        fail(new RequestResult<>(null, error.getMessage()));
    }

    private void fail(RequestResult<T> result) {
        if (showErrors && !TextUtils.isEmpty(result.getMessage())) {
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
        onError(result);
    }

    /** A successful answer; by default its data goes to onSuccess(data). */
    protected void onSuccess(RequestResult<T> result) {
        onSuccess(result.getData());
    }

    /** The data of a successful answer, for the screens that read only that. */
    public void onSuccess(T data) {
    }

    protected void onError(RequestResult<T> result) {
    }
}
