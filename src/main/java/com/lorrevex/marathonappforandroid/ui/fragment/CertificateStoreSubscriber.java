/*
 * Stores each emitted certificate through EquipDao so the certificate page can fill itself later
 * without the server.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.content.Context;

import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.CertificateModel;

import rx.Subscriber;

/**
 * Keeps the shown certificate on the phone for offline use.
 */
class CertificateStoreSubscriber extends Subscriber<CertificateModel> {

    private final Context context;

    CertificateStoreSubscriber(CertificateDetailFragment fragment) {
        // getActivity() is read here, so it must be built while the fragment is attached; only the
        // application context is kept.
        this.context = fragment.getActivity().getApplicationContext();
    }

    @Override
    public void onNext(CertificateModel certificate) {
        EquipDao.getInstance(context).saveCertificate(certificate);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed save only prints its stack trace.
        e.printStackTrace();
    }
}
