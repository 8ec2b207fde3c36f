package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.model.RunDetail;

import java.util.List;

import rx.Subscriber;

/**
 * The user's runs from the server: none shows the empty view, else the list is loaded by month.
 */
class PlaceRunCallback extends Subscriber<List<RunDetail>> {

    private final MyRunDataActivity activity;

    PlaceRunCallback(MyRunDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<RunDetail> runs) {
        if (runs == null || runs.isEmpty()) {
            activity.showNoData();
        } else {
            activity.refreshRunData();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
