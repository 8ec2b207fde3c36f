/*
 * Keeps one lazily created SQLiteHelperMine over the "userdata_data" database and checks the
 * userdata table for a user's sex. getSQLiteOpenHelper must run before queryUserMsg, which uses
 * the static helper directly and would fail on a null field.
 */
package com.lanvarex.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {
    static SQLiteHelperMine sql;
    private static String db_name = "userdata_data";

    /**
     * Only the Context from the first call is used, and later calls return the same helper
     * whatever context they pass.
     */
    public static SQLiteHelperMine getSQLiteOpenHelper(Context context) {
        if (sql == null) {
            sql = new SQLiteHelperMine(context, db_name);

        }
        return sql;
    }

    //查询用户资料是否缺少性别，缺少（或无记录）时返回 true
    public static boolean queryUserMsg(String data_userId) {
        String sql_seleteAllLog = "select * from userdata where data_userId = ?";

        SQLiteDatabase db = sql.getWritableDatabase();

        Cursor cur = db.rawQuery(sql_seleteAllLog, new String[]{data_userId});

        // Starts as true, so a user with no rows counts as missing data. With several rows the
        // last one decides: rows with sex "" then "M" return false.
        boolean result = true;
        while (cur.moveToNext()) {
            String data_sex = cur.getString(cur.getColumnIndex("data_sex"));
            cur.getString(cur.getColumnIndex("data_height"));
            cur.getString(cur.getColumnIndex("data_weight"));
            if ("".equals(data_sex) || (data_sex == null)) {
                result = true;
            } else {
                result = false;
            }
        }

        cur.close();
        return result;
    }
}
