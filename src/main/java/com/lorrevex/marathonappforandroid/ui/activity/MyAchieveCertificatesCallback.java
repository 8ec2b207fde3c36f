/*
 * Handles the certificate list answer by storing it through EquipDao and then showing it.
 * LoadingCallback ends the loading dialog, and showErrors decides whether a failure is told.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.CertificateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's certificates fill the certificate list and are kept on the phone for offline use.
 */
class MyAchieveCertificatesCallback extends LoadingCallback<List<CertificateModel>> {

    private final MyAchieveActivity activity;

    MyAchieveCertificatesCallback(Context context, MyAchieveActivity activity, boolean showErrors) {
        super(context, activity, showErrors);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<CertificateModel> certificates) {
        // A null list changes neither the stored certificates nor the screen.
        if (certificates != null) {
            EquipDao.getInstance(activity).saveCertificates(certificates);
            // The screen gets a new ArrayList, separate from the list just given to the DAO.
            activity.showCertificates(new ArrayList<>(certificates));
        }
    }
}
