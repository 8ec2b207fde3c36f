/*
 * Collects certificates from an Rx stream into one list. When the stream completes, it hands the
 * whole list to the certificate adapter on the UI thread.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.model.CertificateModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Gathers the certificates off the main thread and, once all are there, shows them in the list.
 */
class MyAchieveCertificateSubscriber extends Subscriber<CertificateModel> {

    private final MyAchieveActivity activity;
    /**
     * Grows with each onNext, and this same list object is what setData receives.
     */
    private final List<CertificateModel> certificates = new ArrayList<>();

    MyAchieveCertificateSubscriber(MyAchieveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CertificateModel certificate) {
        certificates.add(certificate);
    }

    @Override
    public void onCompleted() {
        // Items can arrive off the main thread, so the adapter update is posted to the UI thread.
        // An empty stream still sets an empty list.
        activity.runOnUiThread(() -> activity.certificateAdapter.setData(certificates));
    }

    @Override
    public void onError(Throwable e) {
        // After an error nothing is handed to the adapter, so it keeps what it showed before.
        e.printStackTrace();
    }
}
