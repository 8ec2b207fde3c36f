package com.lorrevex.marathonappforandroid.marathon.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;

import java.util.ArrayList;
import java.util.List;

/**
 * What the older screens keep on the phone, for use while offline: the runs (table run_details: id,
 * user_id, distance in km, take_time in seconds, ran_start_time, the server's run_id once synced, the run as
 * JSON) and the user's equipment (table
 * equips: id, the piece as JSON), and the user's medals and certificates as the server last gave them
 * (tables medals and certificates: id, the record as JSON).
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
                + " distance REAL, take_time INTEGER, ran_start_time TEXT, run_id TEXT, json TEXT)");
        db.execSQL("CREATE TABLE equips (id TEXT PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE medals (id TEXT PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE certificates (id TEXT PRIMARY KEY, json TEXT)");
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

    public List<UserEquipModle> getAllEquips() {
        List<UserEquipModle> equips = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM equips", null)) {
            while (cursor.moveToNext()) {
                equips.add(new Gson().fromJson(cursor.getString(0), UserEquipModle.class));
            }
        }
        return equips;
    }

    /** The kept piece with the id, or null. */
    public UserEquipModle getEquip(String id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM equips WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), UserEquipModle.class) : null;
        }
    }

    public void insert(UserEquipModle equip) {
        ContentValues values = new ContentValues();
        values.put("id", equip.getId());
        values.put("json", new Gson().toJson(equip));
        getWritableDatabase().insert("equips", null, values);
    }

    public void update(String id, UserEquipModle equip) {
        ContentValues values = new ContentValues();
        values.put("json", new Gson().toJson(equip));
        getWritableDatabase().update("equips", values, "id = ?", new String[]{id});
    }

    private <T> List<T> readAll(String table, Class<T> type) {
        List<T> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM " + table, null)) {
            while (cursor.moveToNext()) {
                records.add(new Gson().fromJson(cursor.getString(0), type));
            }
        }
        return records;
    }

    /** Replaces the table's records with these, each under its id. */
    private <T> void replaceAll(String table, List<T> records, java.util.function.Function<T, String> idOf) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            for (T record : records) {
                ContentValues values = new ContentValues();
                values.put("id", idOf.apply(record));
                values.put("json", new Gson().toJson(record));
                db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<MedalModle> getMedals() {
        return readAll("medals", MedalModle.class);
    }

    public void saveMedals(List<MedalModle> medals) {
        replaceAll("medals", medals, MedalModle::getId);
    }

    public List<CertificateModel> getCertificates() {
        return readAll("certificates", CertificateModel.class);
    }

    public void saveCertificates(List<CertificateModel> certificates) {
        replaceAll("certificates", certificates, CertificateModel::getId);
    }

    /** The kept certificate with the id, or null. */
    public CertificateModel getCertificate(String id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM certificates WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), CertificateModel.class) : null;
        }
    }

    public void saveCertificate(CertificateModel certificate) {
        ContentValues values = new ContentValues();
        values.put("id", certificate.getId());
        values.put("json", new Gson().toJson(certificate));
        getWritableDatabase().insertWithOnConflict("certificates", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The runs kept on the phone, without the server's id (dbUniqueId is the phone's). */
    public List<RunDetail> getRunDetails() {
        List<RunDetail> runs = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, distance, take_time, ran_start_time FROM run_details", null)) {
            while (cursor.moveToNext()) {
                RunDetail run = new RunDetail();
                run.dbUniqueId = cursor.getLong(0);
                run.distance = String.valueOf(cursor.getFloat(1));
                run.takeTime = String.valueOf(cursor.getLong(2));
                run.ranStartTime = cursor.getString(3);
                runs.add(run);
            }
        }
        return runs;
    }

    /** The runs not yet on the server (no run_id). */
    public List<RunDetail> getUnsyncedRuns() {
        return runs("WHERE run_id IS NULL", null);
    }

    public List<RunDetail> getAllRuns() {
        return runs("", null);
    }

    /** The kept run with the server's id, or null. */
    public RunDetail getRunById(String id) {
        List<RunDetail> runs = id == null ? new ArrayList<>() : runs("WHERE run_id = ?", new String[]{id});
        return runs.isEmpty() ? null : runs.get(0);
    }

    /** The kept run with the phone's key (dbUniqueId) as the run detail reads it, or null. */
    public RunDetail findById(long key) {
        return detail(runs("WHERE id = ?", new String[]{String.valueOf(key)}));
    }

    /** The kept run with the server's id as the run detail reads it, or null. */
    public RunDetail findByKey(String id) {
        return id == null ? null : detail(runs("WHERE run_id = ?", new String[]{id}));
    }

    /** The kept run that started last as the run detail reads it, or null. */
    public RunDetail getLatestRunDetail() {
        return detail(runs("ORDER BY ran_start_time DESC LIMIT 1", null));
    }

    /** The first run with its distance in metres, as the run detail reads it (the table keeps km, as the runs list shows them). */
    private static RunDetail detail(List<RunDetail> runs) {
        if (runs.isEmpty()) {
            return null;
        }
        RunDetail run = runs.get(0);
        try {
            run.distance = String.valueOf(Math.round(Double.parseDouble(run.distance) * 1000));
        } catch (NumberFormatException | NullPointerException e) {
            run.distance = "0";
        }
        return run;
    }

    /** Marks the phone's run (dbUniqueId) as on the server under runId. */
    public void updateRunId(long key, String runId) {
        ContentValues values = new ContentValues();
        values.put("run_id", runId);
        getWritableDatabase().update("run_details", values, "id = ?", new String[]{String.valueOf(key)});
    }

    /** Keeps a run; one without a server id waits for upload. */
    public void insertRun(RunDetail run) {
        getWritableDatabase().insert("run_details", null, runValues(run));
    }

    public void updateRun(String id, RunDetail run) {
        getWritableDatabase().update("run_details", runValues(run), "run_id = ?", new String[]{id});
    }

    private static ContentValues runValues(RunDetail run) {
        ContentValues values = new ContentValues();
        values.put("user_id", run.user_id);
        values.put("distance", run.distance);
        values.put("take_time", run.takeTime);
        values.put("ran_start_time", run.ranStartTime);
        values.put("run_id", run.id);
        values.put("json", new Gson().toJson(run));
        return values;
    }

    /** The kept runs as they were given, with the phone's dbUniqueId and the server's id. */
    private List<RunDetail> runs(String where, String[] args) {
        List<RunDetail> runs = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, run_id, json FROM run_details " + where, args)) {
            while (cursor.moveToNext()) {
                RunDetail run = new Gson().fromJson(cursor.getString(2), RunDetail.class);
                run.dbUniqueId = cursor.getLong(0);
                run.id = cursor.getString(1);
                runs.add(run);
            }
        }
        return runs;
    }

    /** A trail run's route: its segments in order, each with the metres the run covered. */
    public List<String[]> buildTrail(String[] segments, float distance) {
        List<String[]> trail = new ArrayList<>();
        for (String segment : segments) {
            trail.add(new String[]{segment, String.valueOf((int) distance)});
        }
        return trail;
    }

    /** Keeps a finished run for its user, to be uploaded by the runs' sync; returns its key on the phone. */
    public long save(com.lorrevex.marathonappforandroid.marathon.RunRecord record) {
        RunDetail run = new RunDetail();
        run.user_id = com.lorrevex.marathonappforandroid.util.UserManager.getUserId();
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        run.ranStartTime = time.format(new java.util.Date(record.startTime));
        run.ranEndTime = time.format(new java.util.Date(record.endTime));
        run.distance = String.format(java.util.Locale.US, "%.2f", record.distance / 1000);
        run.takeTime = String.valueOf(record.durationMs / 1000);
        run.restTotalTime = String.valueOf(record.pausedDuration / 1000);
        run.pace = String.valueOf(record.avgPace);
        run.averageSpeed = String.valueOf(record.avgSpeed);
        run.maxSpeed = String.valueOf(record.maxSpeed);
        run.minSpeed = String.valueOf(record.minSpeed == Float.MAX_VALUE ? 0 : record.minSpeed);
        run.altitudeUp = String.valueOf(record.ascent);
        run.altitudeDown = String.valueOf(record.descent);
        run.avrStepRate = String.valueOf(record.cadence);
        run.maxStepRate = String.valueOf(record.maxCadence);
        run.avrStepLen = String.valueOf(record.avgStepLength);
        run.track = record.trackJson;
        run.speedStr = record.speedJson;
        run.altitude = record.altitudeJson;
        run.node = record.nodeJson;
        run.nodeAttach = record.nodeAttachJson;
        run.stepContent = record.stepContentJson;
        run.eventMId = record.eventMId;
        run.result = record.eventResult == null ? null : record.eventResult ? "1" : "0";
        return getWritableDatabase().insert("run_details", null, runValues(run));
    }
}
