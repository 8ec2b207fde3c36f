/*
 * greenDAO data-access class that maps PushMessageIDBean to a two-column SQLite table: an
 * autoincrement _id and a required MESSAGE_ID text. createTable and dropTable build the DDL.
 * bindValues writes an entity into a statement in column order. readKey and readEntity read a
 * cursor row back, starting at a given offset. After an insert, updateKeyAfterInsert copies the
 * new row id into the entity so later updates and deletes can locate the row.
 */
package com.lorrevex.marathonappforandroid.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrevex.marathonappforandroid.bean.push.PushMessageIDBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class PushMessageIDBeanDao extends AbstractDao<PushMessageIDBean, Long> {


    public static final String TABLENAME = "PUSH_MESSAGE_IDBEAN";

    public PushMessageIDBeanDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public PushMessageIDBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ").append(constraint).append("\"").append(TABLENAME).append("\" (");
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        // Because the column is NOT NULL, an entity whose messageID is null cannot be stored.
        stringBuilder.append("\"MESSAGE_ID\" TEXT NOT NULL ");
        stringBuilder.append(");");
        db.execSQL(stringBuilder.toString());
    }

    public static void dropTable(Database db, boolean isExists) {
        String sql = "DROP TABLE " + (isExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    public Long getKey(PushMessageIDBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushMessageIDBean entity) {
        // Dereferences entity directly, so it must be given a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 past offset is _id. A SQL NULL maps to a null key rather than to 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(PushMessageIDBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PushMessageIDBean entity) {

        // Clears earlier bindings so values from a previous entity do not carry over. A null id
        // then leaves slot 1 unbound, which lets the autoincrement column assign the key.
        stmt.clearBindings();

        Long id=entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slot indexes are 1-based and follow the column order declared in createTable.
        stmt.bindString(2, entity.getMessageID());
    }

    @Override
    public PushMessageIDBean readEntity(Cursor cursor, int offset) {
        PushMessageIDBean entity = new PushMessageIDBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1)
        );
        return entity;
    }


    @Override
    public void readEntity(Cursor cursor, PushMessageIDBean entity, int offset) {

        // Fills an existing entity in place rather than creating a new one, reading the same two
        // columns as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageID(cursor.getString(offset + 1));
    }


    @Override
    public final void bindValues(SQLiteStatement stmt, PushMessageIDBean entity) {
        // Same binding steps as the DatabaseStatement overload, applied to the platform
        // SQLiteStatement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getMessageID());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 and 1 match both the cursor offsets and the bind slot order used above. Changing
     * one without the others would misread columns.
     */
    public static class Properties{
        public final static Property Id = new Property(0, Long.class, "id", true,
                "_id");

        public final static Property MessageID = new Property(1, String.class, "messageID", false,
                "MESSAGE_ID");
    }
}
