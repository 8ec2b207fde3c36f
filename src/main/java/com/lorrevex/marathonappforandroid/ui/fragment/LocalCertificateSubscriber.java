/*
 * Fills the certificate page from whatever the local lookup emits, and prints the stack trace of
 * any error.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import com.lorrevex.marathonappforandroid.model.CertificateModel;

import rx.Subscriber;

/**
 * The certificate kept on the phone fills the page.
 */
class LocalCertificateSubscriber extends Subscriber<CertificateModel> {

    private final CertificateDetailFragment fragment;

    LocalCertificateSubscriber(CertificateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CertificateModel certificate) {
        // Set on the fragment before populateViews, as CertificateLoadCallback does; unlike that
        // callback, a null certificate is stored as well.
        fragment.certificate = certificate;
        fragment.populateViews();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
