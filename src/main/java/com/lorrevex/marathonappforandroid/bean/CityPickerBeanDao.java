/*
 * Persists city picker entries through greenDAO. createTable and dropTable shape the table,
 * bindValues writes an entity into an insert or update statement, and readEntity builds or refills
 * an entity from a cursor row. The shared values helper fixes the six text columns in one order,
 * so bind positions 2 to 7 and cursor offsets 1 to 6 line up with NAME through LNG.
 */
package com.lorrevex.marathonappforandroid.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CityPickerBean to the CITY_PICKER_BEAN table: "_id" key, then NAME, PINYIN, ADCODE,
 * CITYCODE, LAT and LNG. The column order, the Properties ordinals and the cursor offsets stay in
 * step.
 */
public class CityPickerBeanDao extends AbstractDao<CityPickerBean, Long> {

    public static final String TABLENAME = "CITY_PICKER_BEAN";

    /**
     * Each ordinal matches the column's position in the table, with the id first at 0.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
        public final static Property Adcode = new Property(3, String.class, "adcode", false, "ADCODE");
        public final static Property Citycode = new Property(4, String.class, "citycode", false, "CITYCODE");
        public final static Property Lat = new Property(5, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(6, String.class, "lng", false, "LNG");
    }

    public CityPickerBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form lets DaoSession hand out the DAO; DaoMaster.newSession creates that session.
     */
    public CityPickerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS, so calling this on an existing table does nothing instead of
     * raising an SQL error. The id column autoincrements, so a row inserted without an id gets a
     * new one.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"PINYIN\" TEXT," +
                "\"ADCODE\" TEXT," +
                "\"CITYCODE\" TEXT," +
                "\"LAT\" TEXT," +
                "\"LNG\" TEXT);");
    }

    /**
     * ifExists adds IF EXISTS, so dropping a missing table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    /**
     * The order here sets the bind positions. Element i goes to parameter i + 2, so name is at 2
     * and lng at 7, because parameter 1 is the id.
     */
    private static String[] values(CityPickerBean entity) {
        return new String[]{entity.getName(), entity.getPinyin(), entity.getAdcode(), entity.getCitycode(),
                entity.getLat(), entity.getLng()};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityPickerBean entity) {
        // Bindings are cleared first so a reused statement keeps no values from the previous
        // entity. A null field is then skipped and binds as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // On insert, a null id leaves parameter 1 as NULL and SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    /**
     * Same binding as the method above, but for the platform SQLiteStatement; the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityPickerBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset itself; a NULL key reads as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Checks isNull first so a NULL column becomes null explicitly.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Reads seven columns starting at offset: the key, then offset + 1 to offset + 6 in the same
     * order as values(). For example, with offset 0, NAME is column 1 and LNG is column 6.
     */
    @Override
    public CityPickerBean readEntity(Cursor cursor, int offset) {
        return new CityPickerBean(readKey(cursor, offset), text(cursor, offset + 1), text(cursor, offset + 2),
                text(cursor, offset + 3), text(cursor, offset + 4), text(cursor, offset + 5), text(cursor, offset + 6));
    }

    /**
     * Refills an existing entity in place, using the same offsets, instead of creating a new
     * object.
     */
    @Override
    public void readEntity(Cursor cursor, CityPickerBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setName(text(cursor, offset + 1));
        entity.setPinyin(text(cursor, offset + 2));
        entity.setAdcode(text(cursor, offset + 3));
        entity.setCitycode(text(cursor, offset + 4));
        entity.setLat(text(cursor, offset + 5));
        entity.setLng(text(cursor, offset + 6));
    }

    /**
     * After an insert, the row id SQLite assigned is copied into the entity, so a bean inserted
     * with a null id has its id afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(CityPickerBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityPickerBean entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it expects a non-null argument.
     */
    @Override
    public boolean hasKey(CityPickerBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
