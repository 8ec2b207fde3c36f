/*
 * Opens the app's GreenDao database through a lazily created singleton and hands out the DaoMaster
 * and DaoSession built on it. getInstance creates the one manager under a class lock. Its
 * constructor opens a writable database through GreenDaoSQLiteOpenHelper, so any schema migration
 * runs on first access. getNewSession replaces the shared session, so every later getSession call
 * returns the new one.
 */
package com.lorrevex.marathonappforandroid.app;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrevex.marathonappforandroid.bean.DaoMaster;
import com.lorrevex.marathonappforandroid.bean.DaoSession;

public class GreenDaoManager {
    public static final String dbName = "NortaRixDB";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager
     * to other threads.
     */
    public static volatile GreenDaoManager instance;
    public DaoSession session;
    public DaoMaster master;

    public GreenDaoManager() {
        if (instance == null) {
            SQLiteOpenHelper helper = new GreenDaoSQLiteOpenHelper(NortaRixApplication.getAppContext(), dbName, null);
            // Opening the database for writing runs table creation or the onUpgrade migration
            // before the DaoMaster is built. It needs NortaRixApplication.onCreate to have set the
            // app context first.
            SQLiteDatabase db = helper.getWritableDatabase();
            master = new DaoMaster(db);
            session = master.newSession();
        }
    }

    public DaoMaster getMaster() {
        return master;
    }


    /*
     *用法:
     * GreenDaoManager.getInstance().getSession().insert(bean);
     * @Retrun DaoSession
     */
    public DaoSession getSession() {
        return session;
    }



    /*
     *用法:
     * GreenDaoManager.getInstance().getNewSession().insert(bean);
     * @Retrun DaoSession
     */
    public DaoSession getNewSession() {
        // Overwrites the shared field, so callers of getSession get this session from now on.
        session = master.newSession();
        return session;
    }

    /*
     *用法:
     * GreenDaoManager.getInstance()
     * @Retrun GreenDaoManager
     */

    public static GreenDaoManager getInstance() {
        if (instance == null) {//设置为单例
            synchronized (GreenDaoManager.class) {//同步
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }
}
