package com.lorrevex.marathonappforandroid.marathon.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The runs kept on the phone by the older screens (table run_details: id, user_id, distance in km,
 * take_time in seconds, ran_start_time), for the totals shown while offline.
 */
public class EquipDao extends SQLiteOpenHelper {

    private static final String DB_NAME = "marathon_local.db";
    private static EquipDao instance;

    private EquipDao(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized EquipDao getInstance(Context context) {
        if (instance == null) {
            instance = new EquipDao(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE run_details (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,"
                + " distance REAL, take_time INTEGER, ran_start_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private float single(String sql) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
        }
    }

    /** All stored runs' kilometres. */
    public float getTotalDistance() {
        return single("SELECT IFNULL(SUM(distance), 0) FROM run_details");
    }

    /** The longest stored run, in kilometres. */
    public float getLongestDistance() {
        return single("SELECT IFNULL(MAX(distance), 0) FROM run_details");
    }
}
