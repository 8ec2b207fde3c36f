/*
 * Maps MedalBean entities to rows of the MEDAL_BEAN SQLite table for greenDAO's AbstractDao, which
 * drives inserts, loads and updates through the overridden methods. Properties lists 13 columns
 * whose ordinals match the column order in createTable, the cursor offsets in both readEntity
 * methods and, plus one, the statement bind indexes in both bindValues methods. Changing one of
 * these places without the others shifts every later value. The primary key is the primitive dbId
 * stored in _id and set back onto the entity after insert. Text columns may be NULL and round-trip
 * as null, while int columns are NOT NULL.
 */
package com.lorrevex.marathonappforandroid.bean;

import android.database.Cursor;

public class MedalBeanDao extends org.greenrobot.greendao.AbstractDao<com.lorrevex.marathonappforandroid.bean.hero.MedalBean, Long> {

    public static final String TABLENAME = "MEDAL_BEAN";

    /**
     * Properties of entity MedalBean.
     */
    public static class Properties {
        /**
         * Ordinal 0, the long type and the true primary-key flag make dbId the key column _id, and
         * the other twelve columns are non-key. For example, Obtain has ordinal 10, is read at
         * cursor offset+10 and is bound at index 11.
         */
        public final static org.greenrobot.greendao.Property DbId = new org.greenrobot.greendao.Property(0, long.class, "dbId", true, "_id");
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(1, String.class, "id", false, "ID");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(2, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(3, int.class, "type", false, "TYPE");
        public final static org.greenrobot.greendao.Property Weight = new org.greenrobot.greendao.Property(4, int.class, "weight", false, "WEIGHT");
        public final static org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(5, int.class, "status", false, "STATUS");
        public final static org.greenrobot.greendao.Property Img = new org.greenrobot.greendao.Property(6, String.class, "img", false, "IMG");
        public final static org.greenrobot.greendao.Property UnlockDesc = new org.greenrobot.greendao.Property(7, String.class, "unlockDesc", false, "UNLOCK_DESC");
        public final static org.greenrobot.greendao.Property Comment = new org.greenrobot.greendao.Property(8, String.class, "comment", false, "COMMENT");
        public final static org.greenrobot.greendao.Property TypeName = new org.greenrobot.greendao.Property(9, String.class, "typeName", false, "TYPE_NAME");
        public final static org.greenrobot.greendao.Property Obtain = new org.greenrobot.greendao.Property(10, int.class, "obtain", false, "OBTAIN");
        public final static org.greenrobot.greendao.Property Icon = new org.greenrobot.greendao.Property(11, String.class, "icon", false, "ICON");
        public final static org.greenrobot.greendao.Property ObtainTime = new org.greenrobot.greendao.Property(12, String.class, "obtainTime", false, "OBTAIN_TIME");
    }


    /**
     * Builds the DAO without a DaoSession; the second constructor also passes the session on to
     * AbstractDao.
     */
    public MedalBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public MedalBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MEDAL_BEAN" and
        // does nothing when the table already exists; with false, SQLite raises an error for an
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEDAL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"WEIGHT\" INTEGER NOT NULL ," + // 4: weight
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"IMG\" TEXT," + // 6: img
                "\"UNLOCK_DESC\" TEXT," + // 7: unlockDesc
                "\"COMMENT\" TEXT," + // 8: comment
                "\"TYPE_NAME\" TEXT," + // 9: typeName
                "\"OBTAIN\" INTEGER NOT NULL ," + // 10: obtain
                "\"ICON\" TEXT," + // 11: icon
                "\"OBTAIN_TIME\" TEXT);"); // 12: obtainTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error; with
        // true the drop is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, com.lorrevex.marathonappforandroid.bean.hero.MedalBean entity) {
        // Clearing first matters because null strings are skipped rather than bound; without it, a
        // statement reused for several entities would keep the previous entity's text in those
        // slots instead of SQL NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above each Properties ordinal; dbId is bound
        // unconditionally because a primitive long is never null.
        stmt.bindLong(1, entity.getDbId());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Int fields are bound without a null check because the getters return primitives, which
        // matches the NOT NULL columns.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getWeight());
        stmt.bindLong(6, entity.getStatus());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }

        String unlockDesc = entity.getUnlockDesc();
        if (unlockDesc != null) {
            stmt.bindString(8, unlockDesc);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(9, comment);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(10, typeName);
        }
        stmt.bindLong(11, entity.getObtain());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }

        String obtainTime = entity.getObtainTime();
        if (obtainTime != null) {
            stmt.bindString(13, obtainTime);
        }
    }

    /**
     * Makes the same bindings as the Database overload, but for a raw Android SQLiteStatement; any
     * column change has to be mirrored in both overloads.
     */
    @Override
    public final void bindValues(android.database.sqlite.SQLiteStatement stmt, com.lorrevex.marathonappforandroid.bean.hero.MedalBean entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getDbId());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getWeight());
        stmt.bindLong(6, entity.getStatus());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }

        String unlockDesc = entity.getUnlockDesc();
        if (unlockDesc != null) {
            stmt.bindString(8, unlockDesc);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(9, comment);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(10, typeName);
        }
        stmt.bindLong(11, entity.getObtain());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }

        String obtainTime = entity.getObtainTime();
        if (obtainTime != null) {
            stmt.bindString(13, obtainTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset+0, the same position readEntity uses for dbId.
        return cursor.getLong(offset + 0);
    }

    @Override
    public com.lorrevex.marathonappforandroid.bean.hero.MedalBean readEntity(Cursor cursor, int offset) {
        // Constructs the entity through its 13-argument constructor in column order. offset shifts
        // every index, so with offset 3, dbId comes from column 3 and obtainTime from column 15.
        // isNull checks turn NULL text into Java null explicitly, while int columns are NOT NULL
        // and read directly.
        com.lorrevex.marathonappforandroid.bean.hero.MedalBean entity = new com.lorrevex.marathonappforandroid.bean.hero.MedalBean(
                cursor.getLong(offset + 0), // dbId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.getInt(offset + 3), // type
                cursor.getInt(offset + 4), // weight
                cursor.getInt(offset + 5), // status
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // img
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unlockDesc
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // comment
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // typeName
                cursor.getInt(offset + 10), // obtain
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // icon
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // obtainTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, com.lorrevex.marathonappforandroid.bean.hero.MedalBean entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity, overwriting every field including dbId.
        entity.setDbId(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setWeight(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnlockDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setComment(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTypeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setObtain(cursor.getInt(offset + 10));
        entity.setIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setObtainTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    @Override
    public final Long updateKeyAfterInsert(com.lorrevex.marathonappforandroid.bean.hero.MedalBean entity, long rowId) {
        // Copies the SQLite row id returned by the insert into dbId, so the entity holds its key
        // right after being saved.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(com.lorrevex.marathonappforandroid.bean.hero.MedalBean entity) {
        // Returns null only for a null entity; otherwise the primitive dbId is boxed and is never
        // null.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(com.lorrevex.marathonappforandroid.bean.hero.MedalBean entity) {
        // Throws UnsupportedOperationException for every entity, so no caller can use it to test
        // whether dbId has been assigned.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true for every entity; MedalBean instances are mutated here, as
        // updateKeyAfterInsert and the in-place readEntity show.
        return true;
    }

}
