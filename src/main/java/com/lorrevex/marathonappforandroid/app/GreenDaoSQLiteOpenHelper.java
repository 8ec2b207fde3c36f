/*
 * Supplies the GreenDao open helper for the app database and swaps the default upgrade step for a
 * migration that keeps existing rows.
 */
package com.lorrevex.marathonappforandroid.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorrevex.marathonappforandroid.bean.CityPickerBeanDao;
import com.lorrevex.marathonappforandroid.bean.DaoMaster;
import com.lorrevex.marathonappforandroid.bean.MedalBeanDao;
import com.lorrevex.marathonappforandroid.bean.PushMessageIDBeanDao;
import com.lorrevex.marathonappforandroid.bean.RunRecordBriefBeanDao;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class GreenDaoSQLiteOpenHelper extends DaoMaster.OpenHelper {


    public GreenDaoSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * On a version change, MigrationHelper rebuilds the tables of the four listed DAOs to their
     * current schema and restores their rows. Only the DAO classes passed here are handed to the
     * migration, so a new entity that must survive upgrades has to be added to this list.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 迁移各表数据到新版本结构
        MigrationHelper.migrate(
                db,
                RunRecordBriefBeanDao.class,
                PushMessageIDBeanDao.class,
                MedalBeanDao.class,
                CityPickerBeanDao.class
        );
    }

}
