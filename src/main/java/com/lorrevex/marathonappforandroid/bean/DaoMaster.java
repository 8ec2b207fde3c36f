/*
 * Ties the database schema together. createAllTables and dropAllTables call each table's DAO in
 * the same fixed order, and the constructor registers the same DAO classes. newSession builds a
 * DaoSession from the registered configs. OpenHelper opens the database at SCHEMA_VERSION and
 * creates every table on first open.
 */
package com.lorrevex.marathonappforandroid.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The greenDAO schema of the app's database: the run briefs, push message ids, medals and
 * picker cities.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper; raising it sends an existing database through the
     * subclass's upgrade path.
     */
    public static final int SCHEMA_VERSION = 4;

    /**
     * Adding a table means adding its DAO here, in dropAllTables and in the constructor; a DAO
     * left out of any one of them is then not created, not dropped or not registered.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        RunRecordBriefBeanDao.createTable(db, ifNotExists);
        PushMessageIDBeanDao.createTable(db, ifNotExists);
        MedalBeanDao.createTable(db, ifNotExists);
        CityPickerBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        RunRecordBriefBeanDao.dropTable(db, ifExists);
        PushMessageIDBeanDao.dropTable(db, ifExists);
        MedalBeanDao.dropTable(db, ifExists);
        CityPickerBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(RunRecordBriefBeanDao.class);
        registerDaoClass(PushMessageIDBeanDao.class);
        registerDaoClass(MedalBeanDao.class);
        registerDaoClass(CityPickerBeanDao.class);
    }

    /**
     * Session scope means that within one session, a row loaded twice yields the same object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables on a new database; subclasses decide what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false: the table must not exist yet, which holds on a new database.
            createAllTables(db, false);
        }
    }
}
