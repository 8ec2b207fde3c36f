package com.lorrevex.marathonappforandroid.ui.fragment;

import android.content.Context;

import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * A request of the older screens that says nothing when it fails, unless showErrors is set.
 */
public abstract class QuietCallback<T> extends RequestCallback<T> {

    private final boolean showErrors;

    protected QuietCallback(Context context, boolean showErrors) {
        super(context);
        this.showErrors = showErrors;
    }

    @Override
    protected void onFailure(Response<T> response) {
        if (showErrors) {
            super.onFailure(response);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (showErrors) {
            super.onError(error);
        }
    }
}
