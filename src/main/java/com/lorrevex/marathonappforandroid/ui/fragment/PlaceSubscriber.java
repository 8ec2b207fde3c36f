package com.lorrevex.marathonappforandroid.ui.fragment;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;

import rx.Subscriber;

/**
 * Keeps the account tab's user's latest run as the server gave it; a failed load keeps the one
 * kept before.
 */
class PlaceSubscriber extends Subscriber<RunDetail> {

    private final AccountFragment fragment;

    PlaceSubscriber(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RunDetail latest) {
        if (fragment.getContext() != null) {
            DeviceUtil.saveLatestRun(fragment.getContext(), new Gson().toJson(latest));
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
