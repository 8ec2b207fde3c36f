/*
 * Maps RunRecordBriefBean objects to rows of the RUN_RECORD_BRIEF_BEAN SQLite table through
 * greenDAO's AbstractDao. Properties gives each of the 29 columns an ordinal. createTable and
 * dropTable issue the DDL. bindValues writes an entity into a prepared statement at parameter
 * index ordinal + 1, and readEntity reads a cursor row back from offset + ordinal. Because of
 * this, the column order in the CREATE statement, Properties, both bindValues methods and both
 * readEntity methods must all stay in step. The key is the primitive dbId held in "_id", and after
 * an insert updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.lorrevex.marathonappforandroid.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RUN_RECORD_BRIEF_BEAN".
* greenDao 自动生成的数据库操作类
 */
public class RunRecordBriefBeanDao extends AbstractDao<RunRecordBriefBean, Long> {

    /**
     * Table name for this entity; createTable and dropTable spell the same name as a literal in
     * their SQL, so renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "RUN_RECORD_BRIEF_BEAN";

    /**
     * Properties of entity RunRecordBriefBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (the true argument), stored in "_id"; ordinal 0
         * matches readKey's cursor offset + 0 and bind index 1 in bindValues.
         */
        public final static Property DbId = new Property(0, long.class, "dbId", true, "_id");
        /**
         * Text properties such as this one map to nullable TEXT columns and may come back as null,
         * unlike the primitive numeric properties, whose columns are NOT NULL.
         */
        public final static Property RunId = new Property(1, String.class, "runId", false, "RUN_ID");
        public final static Property RunnerId = new Property(2, String.class, "runnerId", false, "RUNNER_ID");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, long.class, "endTime", false, "END_TIME");
        public final static Property Pace = new Property(5, int.class, "pace", false, "PACE");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        public final static Property Distance = new Property(7, float.class, "distance", false, "DISTANCE");
        public final static Property EquipID = new Property(8, String.class, "equipID", false, "EQUIP_ID");
        public final static Property Calorie = new Property(9, float.class, "calorie", false, "CALORIE");
        public final static Property StepLength = new Property(10, float.class, "stepLength", false, "STEP_LENGTH");
        public final static Property Vitality = new Property(11, int.class, "vitality", false, "VITALITY");
        public final static Property StepRate = new Property(12, int.class, "stepRate", false, "STEP_RATE");
        public final static Property StepNum = new Property(13, long.class, "stepNum", false, "STEP_NUM");
        public final static Property Channel = new Property(14, String.class, "channel", false, "CHANNEL");
        public final static Property ChannelName = new Property(15, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property StrategyID = new Property(16, String.class, "strategyID", false, "STRATEGY_ID");
        public final static Property Status = new Property(17, int.class, "status", false, "STATUS");
        public final static Property Speed = new Property(18, float.class, "speed", false, "SPEED");
        public final static Property OssUrl = new Property(19, String.class, "ossUrl", false, "OSS_URL");
        public final static Property MedalChecked = new Property(20, int.class, "medalChecked", false, "MEDAL_CHECKED");
        public final static Property FaintDuration = new Property(21, String.class, "faintDuration", false, "FAINT_DURATION");
        public final static Property Environment = new Property(22, String.class, "environment", false, "ENVIRONMENT");
        public final static Property CityName = new Property(23, String.class, "cityName", false, "CITY_NAME");
        public final static Property SportType = new Property(24, String.class, "sportType", false, "SPORT_TYPE");
        public final static Property DeviceName = new Property(25, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property AltitudeDown = new Property(26, double.class, "altitudeDown", false, "ALTITUDE_DOWN");
        public final static Property AltitudeUp = new Property(27, double.class, "altitudeUp", false, "ALTITUDE_UP");
        /**
         * A boolean kept in an INTEGER column: bindValues stores 1 or 0, and readEntity treats any
         * non-zero value as true.
         */
        public final static Property HasChange = new Property(28, boolean.class, "hasChange", false, "HAS_CHANGE");
    }


    /**
     * Constructor without a DaoSession, for use of the DAO on its own; the overload below also
     * links it to a session.
     */
    public RunRecordBriefBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RunRecordBriefBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement skips a table that already exists; without it
        // SQLite raises an error when the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TEXT columns allow NULL, matching the String fields; every numeric column is NOT
        // NULL because the entity holds primitives that always have a value. The column order here
        // defines the positions that readEntity's offsets and bindValues' indexes assume.
        db.execSQL("CREATE TABLE " + constraint + "\"RUN_RECORD_BRIEF_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dbId
                "\"RUN_ID\" TEXT," + // 1: runId
                "\"RUNNER_ID\" TEXT," + // 2: runnerId
                "\"START_TIME\" INTEGER NOT NULL ," + // 3: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 4: endTime
                "\"PACE\" INTEGER NOT NULL ," + // 5: pace
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"DISTANCE\" REAL NOT NULL ," + // 7: distance
                "\"EQUIP_ID\" TEXT," + // 8: equipID
                "\"CALORIE\" REAL NOT NULL ," + // 9: calorie
                "\"STEP_LENGTH\" REAL NOT NULL ," + // 10: stepLength
                "\"VITALITY\" INTEGER NOT NULL ," + // 11: vitality
                "\"STEP_RATE\" INTEGER NOT NULL ," + // 12: stepRate
                "\"STEP_NUM\" INTEGER NOT NULL ," + // 13: stepNum
                "\"CHANNEL\" TEXT," + // 14: channel
                "\"CHANNEL_NAME\" TEXT," + // 15: channelName
                "\"STRATEGY_ID\" TEXT," + // 16: strategyID
                "\"STATUS\" INTEGER NOT NULL ," + // 17: status
                "\"SPEED\" REAL NOT NULL ," + // 18: speed
                "\"OSS_URL\" TEXT," + // 19: ossUrl
                "\"MEDAL_CHECKED\" INTEGER NOT NULL ," + // 20: medalChecked
                "\"FAINT_DURATION\" TEXT," + // 21: faintDuration
                "\"ENVIRONMENT\" TEXT," + // 22: environment
                "\"CITY_NAME\" TEXT," + // 23: cityName
                "\"SPORT_TYPE\" TEXT," + // 24: sportType
                "\"DEVICE_NAME\" TEXT," + // 25: deviceName
                "\"ALTITUDE_DOWN\" REAL NOT NULL ," + // 26: altitudeDown
                "\"ALTITUDE_UP\" REAL NOT NULL ," + // 27: altitudeUp
                "\"HAS_CHANGE\" INTEGER NOT NULL );"); // 28: hasChange
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUN_RECORD_BRIEF_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, RunRecordBriefBean entity) {
        // Clearing first matters because a statement can be reused for several entities and null
        // Strings are skipped below; without clearing, a null runId would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
        // dbId is always bound, even when it is 0, since a primitive long has no "unset" state;
        // the row is then written with that explicit _id.
        stmt.bindLong(1, entity.getDbId());
 
        String runId = entity.getRunId();
        // A null String is left unbound, and an unbound parameter is stored as SQL NULL in the
        // nullable TEXT column.
        if (runId != null) {
            stmt.bindString(2, runId);
        }
 
        String runnerId = entity.getRunnerId();
        if (runnerId != null) {
            stmt.bindString(3, runnerId);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getPace());
        stmt.bindLong(7, entity.getDuration());
        // The float distance is widened to double for bindDouble; the REAL column stores it, and
        // readEntity narrows it back with getFloat.
        stmt.bindDouble(8, entity.getDistance());
 
        String equipID = entity.getEquipID();
        if (equipID != null) {
            stmt.bindString(9, equipID);
        }
        stmt.bindDouble(10, entity.getCalorie());
        stmt.bindDouble(11, entity.getStepLength());
        stmt.bindLong(12, entity.getVitality());
        stmt.bindLong(13, entity.getStepRate());
        stmt.bindLong(14, entity.getStepNum());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(15, channel);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(16, channelName);
        }
 
        String strategyID = entity.getStrategyID();
        if (strategyID != null) {
            stmt.bindString(17, strategyID);
        }
        stmt.bindLong(18, entity.getStatus());
        stmt.bindDouble(19, entity.getSpeed());
 
        String ossUrl = entity.getOssUrl();
        if (ossUrl != null) {
            stmt.bindString(20, ossUrl);
        }
        stmt.bindLong(21, entity.getMedalChecked());
 
        String faintDuration = entity.getFaintDuration();
        if (faintDuration != null) {
            stmt.bindString(22, faintDuration);
        }
 
        String environment = entity.getEnvironment();
        if (environment != null) {
            stmt.bindString(23, environment);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(24, cityName);
        }
 
        String sportType = entity.getSportType();
        if (sportType != null) {
            stmt.bindString(25, sportType);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(26, deviceName);
        }
        stmt.bindDouble(27, entity.getAltitudeDown());
        stmt.bindDouble(28, entity.getAltitudeUp());
        // The boolean becomes 1L or 0L for the INTEGER column; for example, true is stored as 1
        // and read back as getShort(...) = 1, which is != 0, so it becomes true.
        stmt.bindLong(29, entity.getHasChange() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement version, index for index, for Android's own
     * SQLiteStatement; a change to one method must be made to the other, or rows written by the
     * two paths will differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RunRecordBriefBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbId());
 
        String runId = entity.getRunId();
        if (runId != null) {
            stmt.bindString(2, runId);
        }
 
        String runnerId = entity.getRunnerId();
        if (runnerId != null) {
            stmt.bindString(3, runnerId);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getPace());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindDouble(8, entity.getDistance());
 
        String equipID = entity.getEquipID();
        if (equipID != null) {
            stmt.bindString(9, equipID);
        }
        stmt.bindDouble(10, entity.getCalorie());
        stmt.bindDouble(11, entity.getStepLength());
        stmt.bindLong(12, entity.getVitality());
        stmt.bindLong(13, entity.getStepRate());
        stmt.bindLong(14, entity.getStepNum());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(15, channel);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(16, channelName);
        }
 
        String strategyID = entity.getStrategyID();
        if (strategyID != null) {
            stmt.bindString(17, strategyID);
        }
        stmt.bindLong(18, entity.getStatus());
        stmt.bindDouble(19, entity.getSpeed());
 
        String ossUrl = entity.getOssUrl();
        if (ossUrl != null) {
            stmt.bindString(20, ossUrl);
        }
        stmt.bindLong(21, entity.getMedalChecked());
 
        String faintDuration = entity.getFaintDuration();
        if (faintDuration != null) {
            stmt.bindString(22, faintDuration);
        }
 
        String environment = entity.getEnvironment();
        if (environment != null) {
            stmt.bindString(23, environment);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(24, cityName);
        }
 
        String sportType = entity.getSportType();
        if (sportType != null) {
            stmt.bindString(25, sportType);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(26, deviceName);
        }
        stmt.bindDouble(27, entity.getAltitudeDown());
        stmt.bindDouble(28, entity.getAltitudeUp());
        stmt.bindLong(29, entity.getHasChange() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor, so offset + 0 reads
        // _id.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RunRecordBriefBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, passing constructor arguments in column order. offset
        // lets the entity's columns start anywhere in a wider cursor: with offset 3, dbId comes
        // from column 3 and hasChange from column 31. Nullable text uses isNull so SQL NULL
        // becomes Java null.
        RunRecordBriefBean entity = new RunRecordBriefBean( //
            cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // runId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // runnerId
            cursor.getLong(offset + 3), // startTime
            cursor.getLong(offset + 4), // endTime
            cursor.getInt(offset + 5), // pace
            cursor.getInt(offset + 6), // duration
            cursor.getFloat(offset + 7), // distance
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // equipID
            cursor.getFloat(offset + 9), // calorie
            cursor.getFloat(offset + 10), // stepLength
            cursor.getInt(offset + 11), // vitality
            cursor.getInt(offset + 12), // stepRate
            cursor.getLong(offset + 13), // stepNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // channel
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // channelName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // strategyID
            cursor.getInt(offset + 17), // status
            cursor.getFloat(offset + 18), // speed
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ossUrl
            cursor.getInt(offset + 20), // medalChecked
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // faintDuration
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // environment
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // cityName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sportType
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // deviceName
            cursor.getDouble(offset + 26), // altitudeDown
            cursor.getDouble(offset + 27), // altitudeUp
            cursor.getShort(offset + 28) != 0 // hasChange
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RunRecordBriefBean entity, int offset) {
        // Fills an existing entity from the row, using the same offsets and null handling as the
        // constructor path, so that a loaded object can be refreshed in place.
        entity.setDbId(cursor.getLong(offset + 0));
        entity.setRunId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRunnerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setEndTime(cursor.getLong(offset + 4));
        entity.setPace(cursor.getInt(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setDistance(cursor.getFloat(offset + 7));
        entity.setEquipID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCalorie(cursor.getFloat(offset + 9));
        entity.setStepLength(cursor.getFloat(offset + 10));
        entity.setVitality(cursor.getInt(offset + 11));
        entity.setStepRate(cursor.getInt(offset + 12));
        entity.setStepNum(cursor.getLong(offset + 13));
        entity.setChannel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChannelName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStrategyID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStatus(cursor.getInt(offset + 17));
        entity.setSpeed(cursor.getFloat(offset + 18));
        entity.setOssUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMedalChecked(cursor.getInt(offset + 20));
        entity.setFaintDuration(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEnvironment(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCityName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSportType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDeviceName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAltitudeDown(cursor.getDouble(offset + 26));
        entity.setAltitudeUp(cursor.getDouble(offset + 27));
        entity.setHasChange(cursor.getShort(offset + 28) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RunRecordBriefBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's row id is the _id value, so storing rowId in
        // dbId keeps the object matched to its row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RunRecordBriefBean entity) {
        // Returns null only for a null entity; otherwise it boxes dbId, which is never null and is
        // 0 if never set.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RunRecordBriefBean entity) {
        // Every call throws UnsupportedOperationException; with a primitive dbId there is no null
        // state that would show whether a key is present.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type may be updated and refreshed in place.
        return true;
    }
    
}
