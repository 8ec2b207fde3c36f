package com.lorrevex.marathonappforandroid.marathon.data;

import android.content.Context;

import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.CertificateModel;

import java.util.List;

/**
 * The records the older screens keep on the phone, for use while offline.
 */
public final class DataFactory {

    private static DataFactory instance;

    private final EquipDao dao;

    private DataFactory(Context context) {
        dao = EquipDao.getInstance(context);
    }

    public static synchronized DataFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DataFactory(context.getApplicationContext());
        }
        return instance;
    }

    /** The user's certificates as the server last gave them. */
    public List<CertificateModel> loadCertificates() {
        return dao.getCertificates();
    }
}
