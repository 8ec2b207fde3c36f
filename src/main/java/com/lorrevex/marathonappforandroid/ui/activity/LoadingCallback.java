package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.ui.fragment.QuietCallback;
import com.ralmebex.http.Response;
import com.ralmebex.ui.BaseActivity;

/**
 * A request the screen shows its loading dialog for: the dialog ends with the answer or the error,
 * and a failure is told unless the screen asks for quiet.
 */
abstract class LoadingCallback<T> extends QuietCallback<T> {

    private final BaseActivity activity;

    LoadingCallback(Context context, BaseActivity activity) {
        this(context, activity, true);
    }

    LoadingCallback(Context context, BaseActivity activity, boolean showErrors) {
        super(context, showErrors);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<T> response) {
        activity.hideLoading();
        super.onResponse(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }
}
