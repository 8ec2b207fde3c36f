// Stand-in for com.github.yuweiguocn.library.greendao.MigrationHelper (GreenDaoUpgradeHelper): on a schema change, keeps the rows of each DAO's table across dropping and recreating it (migrate; the debug switch is DEBUG).
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    public static boolean DEBUG = false;

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), daoClasses);
    }

    /** Copies each table aside, recreates the tables from the DAOs, and copies back the columns both have. */
    @SafeVarargs
    public static void migrate(Database database, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(database, daoClass).tablename;
            if (!tableExists(database, false, table)) {
                continue;
            }
            database.execSQL("DROP TABLE IF EXISTS " + table + TEMP_SUFFIX);
            database.execSQL("CREATE TEMPORARY TABLE " + table + TEMP_SUFFIX + " AS SELECT * FROM " + table);
            log("copied " + table + " aside");
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            callTableMethod(daoClass, "dropTable", database, true);
            callTableMethod(daoClass, "createTable", database, false);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(database, daoClass).tablename;
            String temp = table + TEMP_SUFFIX;
            if (!tableExists(database, true, temp)) {
                continue;
            }
            // Restores only the columns named in both tables, while GreenDaoUpgradeHelper also
            // selects a default, or an empty string, for each new NOT NULL column; this stub
            // leaves such columns out of the INSERT.
            List<String> kept = columns(database, temp);
            kept.retainAll(columns(database, table));
            if (!kept.isEmpty()) {
                String columns = "`" + TextUtils.join("`,`", kept) + "`";
                database.execSQL("INSERT INTO " + table + " (" + columns + ") SELECT " + columns + " FROM " + temp);
            }
            database.execSQL("DROP TABLE " + temp);
            log("restored " + kept.size() + " columns of " + table);
        }
    }

    private static boolean tableExists(Database database, boolean temporary, String table) {
        String master = temporary ? "sqlite_temp_master" : "sqlite_master";
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database database, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        }
        return columns;
    }

    /** The generated DAO's static dropTable/createTable(Database, boolean). */
    private static void callTableMethod(Class<?> daoClass, String name, Database database, boolean flag) {
        try {
            daoClass.getMethod(name, Database.class, boolean.class).invoke(null, database, flag);
        } catch (ReflectiveOperationException e) {
            // Throws when the reflective call fails, while GreenDaoUpgradeHelper prints the stack
            // trace and goes on.
            throw new IllegalStateException(daoClass.getName() + "." + name + " failed", e);
        }
    }

    private static void log(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }
}
