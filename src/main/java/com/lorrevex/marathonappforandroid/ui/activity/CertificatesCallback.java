/*
 * Fills the certificate detail screen from the server's list: the list is appended to the
 * activity's certificates and then passed to applyCertificates. A null list, or a screen that is
 * finishing, is ignored.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.lorrevex.marathonappforandroid.ui.fragment.QuietCallback;

import java.util.List;

/**
 * The user's certificates from the server become the pages.
 */
class CertificatesCallback extends QuietCallback<List<CertificateModel>> {

    private final CertificateDetailActivity activity;

    CertificatesCallback(Context context, CertificateDetailActivity activity, boolean showErrors) {
        super(context, showErrors);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<CertificateModel> certificates) {
        if (certificates != null && !activity.isFinishing()) {
            // The list is appended, not replaced, so a second response adds its items after the
            // first.
            activity.certificates.addAll(certificates);
            activity.applyCertificates(certificates);
        }
    }
}
