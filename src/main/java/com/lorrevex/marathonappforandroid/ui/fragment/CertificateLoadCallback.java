package com.lorrevex.marathonappforandroid.ui.fragment;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.ralmebex.http.RequestCallback;

/**
 * The certificate as the server has it fills the page and is kept on the phone.
 */
class CertificateLoadCallback extends RequestCallback<CertificateModel> {

    private final CertificateDetailFragment fragment;

    CertificateLoadCallback(CertificateDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(CertificateModel certificate) {
        if (certificate != null) {
            fragment.certificate = certificate;
            fragment.populateViews();
            fragment.showCertificate(certificate);
        }
    }
}
