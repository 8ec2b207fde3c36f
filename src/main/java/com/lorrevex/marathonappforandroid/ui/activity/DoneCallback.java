package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;
import com.ralmebex.ui.BaseActivity;

/**
 * A change on an old account screen: the loading ends; done, the given message is shown and
 * done() runs; a refusal shows the server's message.
 */
abstract class DoneCallback<T> extends RequestCallback<T> {

    final BaseActivity activity;
    private final int doneMessage;

    DoneCallback(Context context, BaseActivity activity, int doneMessage) {
        super(context);
        this.activity = activity;
        this.doneMessage = doneMessage;
    }

    abstract void done(T data);

    @Override
    protected void onSuccess(T data) {
        activity.hideLoading();
        MarathonApp.showToast(doneMessage);
        done(data);
    }

    @Override
    protected void onFailure(Response<T> response) {
        activity.hideLoading();
        super.onFailure(response);
    }

    @Override
    public void onError(Throwable error) {
        activity.hideLoading();
        super.onError(error);
    }
}
