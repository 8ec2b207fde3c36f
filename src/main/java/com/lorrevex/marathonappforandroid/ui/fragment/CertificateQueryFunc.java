/*
 * Reads a stored certificate by id from the EquipDao store, as an Rx Func1 step.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.content.Context;

import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.CertificateModel;

import rx.functions.Func1;

/**
 * The certificate kept on the phone under the id, or null.
 */
class CertificateQueryFunc implements Func1<String, CertificateModel> {

    private final Context context;

    CertificateQueryFunc(CertificateDetailFragment fragment) {
        // Reads the fragment's context once, so it must be built while the fragment is attached;
        // only the application context is kept.
        this.context = fragment.getContext().getApplicationContext();
    }

    @Override
    public CertificateModel call(String certificateId) {
        return EquipDao.getInstance(context).getCertificate(certificateId);
    }
}
