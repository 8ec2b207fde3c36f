/*
 * An RxJava subscriber for a run deletion. Each response ends the loading; then a success reloads
 * the run data and a refusal toasts the server's message. An error also ends the loading and
 * toasts the exception's message.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.model.DayTimeList;
import com.ralmebex.http.Response;

import rx.Subscriber;

/**
 * The run is deleted on the server: the list is loaded again without it. A refusal shows the
 * server's message.
 */
class DeleteCallback extends Subscriber<Response<Object>> {

    private final MyRunDataActivity activity;
    private final DayTimeList run;

    DeleteCallback(MyRunDataActivity activity, DayTimeList run) {
        this.activity = activity;
        this.run = run;
    }

    @Override
    public void onNext(Response<Object> response) {
        activity.hideLoading();
        if (response != null && response.isSuccessful()) {
            activity.refreshRunData();
        } else if (response != null) {
            MarathonApp.showToast(response.msg);
        }
    }

    /**
     * onNext already handled the response, so there is nothing left to do here.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        MarathonApp.showToast(e.getMessage());
    }
}
