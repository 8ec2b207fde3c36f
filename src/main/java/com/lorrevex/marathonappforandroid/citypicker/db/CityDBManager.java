/*
 * Keeps the city picker's cities in a local SQLite database and answers full-list and keyword
 * queries from it. The constructor builds the database only when its file is absent: fill loads
 * the bundled list into a temporary database inside one transaction and renames it to the real
 * name only after a complete read, so a failed fill leaves no target file and is tried again on
 * the next construction. Each query opens the database, turns rows into CityPickerBean objects,
 * closes it and sorts the result by pinyin with CityComparator.
 */
package com.lorrevex.marathonappforandroid.citypicker.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrevex.marathonappforandroid.bean.CityPickerBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The domestic city list of the city picker: a database in the app's data folder, filled on first
 * use from the bundled list (assets/citypicker/china_cities.txt: name, pinyin, adcode, city code,
 * latitude, longitude, tab-separated).
 */
public class CityDBManager {

    private static final String DB_NAME = "china_cities.db";
    private static final String ASSET = "citypicker/china_cities.txt";
    private static final String TABLE = "cities";

    private final Context context;

    public CityDBManager(Context context) {
        // Keeps the application context, so the manager holds no reference to a shorter-lived
        // activity.
        this.context = context.getApplicationContext();
        // fill runs synchronously here, so the first construction does file and SQLite work on the
        // calling thread.
        if (!this.context.getDatabasePath(DB_NAME).exists()) {
            fill();
        }
    }

    private SQLiteDatabase open() {
        // OPEN_READWRITE without a create flag does not make a new file, so opening relies on fill
        // having produced the database.
        this.context.getDatabasePath(DB_NAME).getParentFile().mkdirs();
        return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private void fill() {
        File target = context.getDatabasePath(DB_NAME);
        File temp = context.getDatabasePath(DB_NAME + ".tmp");
        // Removes a temporary database left by an earlier interrupted fill; otherwise CREATE TABLE
        // IF NOT EXISTS would keep its rows and the list would be inserted twice.
        context.deleteDatabase(DB_NAME + ".tmp");
        target.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(temp, null);
        boolean filled = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            db.beginTransaction();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (name TEXT, pinyin TEXT, adcode TEXT, citycode TEXT, lat TEXT, lng TEXT)");
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t");
                // split drops trailing empty strings, so a blank line or a line whose last fields
                // are empty gives fewer than six parts and is skipped; parts past the sixth are
                // ignored.
                if (f.length < 6) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("name", f[0]);
                values.put("pinyin", f[1]);
                values.put("adcode", f[2]);
                values.put("citycode", f[3]);
                values.put("lat", f[4]);
                values.put("lng", f[5]);
                db.insert(TABLE, null, values);
            }
            // Reached only after every line was read; an IOException jumps past it, so the
            // transaction is rolled back and filled stays false.
            db.setTransactionSuccessful();
            filled = true;
        } catch (IOException e) {
            timber.log.Timber.e(e);
        } finally {
            // Ends the transaction in every case, committing when it was marked successful and
            // rolling back otherwise, before the database is closed.
            if (db.inTransaction()) {
                db.endTransaction();
            }
            db.close();
        }
        if (filled) {
            // Only a completely read list is moved into place, so the constructor's existence
            // check never sees a partial database.
            temp.renameTo(target);
        }
    }

    public List<CityPickerBean> getAllCities() {
        return query(null, null);
    }

    /** Cities whose name holds the keyword or whose pinyin starts with it. */
    public List<CityPickerBean> searchCity(String keyword) {
        // Example: keyword bei gives the patterns %bei% for name and bei% for pinyin, so a name
        // containing bei or a pinyin starting with bei matches. The keyword travels as a bound
        // argument, yet % or _ in it still act as LIKE wildcards.
        return query("name LIKE ? OR pinyin LIKE ?", new String[]{"%" + keyword + "%", keyword + "%"});
    }

    /**
     * A null where returns every row. The cursor is closed by its own try first, then the database
     * in finally, on each call.
     */
    private List<CityPickerBean> query(String where, String[] args) {
        List<CityPickerBean> result = new ArrayList<>();
        SQLiteDatabase db = open();
        try (Cursor cursor = db.query(TABLE, new String[]{"name", "pinyin", "adcode", "citycode", "lat", "lng"},
                where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                // The first constructor argument is always null here, and the six columns are read
                // by position in the order of the column array above.
                result.add(new CityPickerBean(null, cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        } finally {
            db.close();
        }
        // Ordering is done in Java after the query, not in SQL.
        result.sort(new CityComparator());
        return result;
    }

    /** Orders cities by their pinyin. */
    public static class CityComparator implements Comparator<CityPickerBean> {
        @Override
        public int compare(CityPickerBean a, CityPickerBean b) {
            // A null pinyin counts as empty, so such cities sort first: null against anshan
            // compares "" with "anshan" and gives a negative result.
            String pa = a.getPinyin() == null ? "" : a.getPinyin();
            String pb = b.getPinyin() == null ? "" : b.getPinyin();
            return pa.compareToIgnoreCase(pb);
        }
    }
}
