package com.lorrevex.marathonappforandroid.marathon.db;

import android.content.Context;

/**
 * The older screens' store on the phone under its other package name: the same database as
 * marathon.dao.EquipDao.
 */
public final class EquipDao {

    private EquipDao() {
    }

    public static com.lorrevex.marathonappforandroid.marathon.dao.EquipDao getInstance(Context context) {
        return com.lorrevex.marathonappforandroid.marathon.dao.EquipDao.getInstance(context);
    }
}
