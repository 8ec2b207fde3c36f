/*
 * Routes a server response to onSuccess or onFailure, and turns failures and errors into short
 * toasts on the Context given at construction. Subclasses supply onSuccess and may override
 * onFailure or onError to add handling. Calling super keeps the toast.
 */
package com.ralmebex.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Hands a successful Response's data to onSuccess; a failed one or an error shows its message.
 */
public abstract class RequestCallback<T> {

    private final Context context;

    public RequestCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onResponse(Response<T> response) {
        // A null response goes to onFailure, which then shows nothing; success means Response code
        // 0.
        if (response != null && response.isSuccessful()) {
            onSuccess(response.data);
        } else {
            onFailure(response);
        }
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(Response<T> response) {
        // An empty or missing message shows no toast.
        if (response != null && !TextUtils.isEmpty(response.msg)) {
            Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void onError(Throwable error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
