// Stand-in for com.litesuits.orm.LiteOrm (LiteOrm): stores objects in SQLite, one table per class (@Table), a column per field of a plain type, keyed by the @PrimaryKey field.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> createdTables = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** Inserts or replaces obj; an auto-increment key is set on obj. Returns the row id, or -1. */
    public synchronized long save(Object obj) {
        SQLiteDatabase db = table(obj.getClass());
        Field key = primaryKey(obj.getClass());
        ContentValues values = values(obj, key != null && isAutoIncrement(key) && isUnset(get(key, obj)) ? key : null);
        long rowId = db.insertWithOnConflict(tableName(obj.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1 && key != null && isAutoIncrement(key) && isUnset(get(key, obj))) {
            set(key, obj, rowId);
        }
        return rowId;
    }

    /** Writes obj's fields to the row with its key. Returns the rows changed. */
    public synchronized int update(Object obj) {
        Field key = requireKey(obj.getClass());
        return table(obj.getClass()).update(tableName(obj.getClass()), values(obj, null), columnName(key) + " = ?",
                new String[]{String.valueOf(get(key, obj))});
    }

    /** Deletes the row with obj's key. Returns the rows deleted. */
    public synchronized int delete(Object obj) {
        Field key = requireKey(obj.getClass());
        return table(obj.getClass()).delete(tableName(obj.getClass()), columnName(key) + " = ?",
                new String[]{String.valueOf(get(key, obj))});
    }

    /** Deletes every row of the type's table. Returns the rows deleted. */
    public synchronized <T> int delete(Class<T> type) {
        return table(type).delete(tableName(type), null, null);
    }

    public synchronized int delete(WhereBuilder where) {
        return table(where.getTableClass()).delete(tableName(where.getTableClass()), where.getWhere(),
                where.getWhereArgsAsStrings());
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        Class<T> type = qb.getQueryClass();
        WhereBuilder where = qb.getWhereBuilder();
        try (Cursor cursor = table(type).query(tableName(type), null, where.getWhere(), where.getWhereArgsAsStrings(),
                null, null, qb.getOrderBy())) {
            ArrayList<T> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                rows.add(read(type, cursor));
            }
            return rows;
        }
    }

    public <T> T queryById(long id, Class<T> type) {
        return queryById(String.valueOf(id), type);
    }

    public synchronized <T> T queryById(String id, Class<T> type) {
        Field key = requireKey(type);
        ArrayList<T> rows = query(new QueryBuilder<>(type).whereEquals(columnName(key), id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private SQLiteDatabase table(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Tables are only ever created, never altered. A field added to a class after its table
        // exists gets no column here, unlike LiteOrm, which adds missing columns.
        if (createdTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type)).append(" (");
            String separator = "";
            for (Field field : fields(type)) {
                sql.append(separator).append(columnName(field)).append(' ').append(sqlType(field.getType()));
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                if (primaryKey != null) {
                    sql.append(" PRIMARY KEY");
                    if (primaryKey.value() == AssignType.AUTO_INCREMENT) {
                        sql.append(" AUTOINCREMENT");
                    }
                }
                separator = ", ";
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.value() : type.getSimpleName();
    }

    private static String columnName(Field field) {
        // The column is always the field's own name. LiteOrm lets a @Column annotation name it
        // instead, and this stub has no such annotation.
        return field.getName();
    }

    /** The stored fields: instance, not transient, of a type SQLite holds. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // A field of any other type is silently left out here, while LiteOrm also stores
                // Serializable fields as serialized bytes.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return type == byte[].class ? "BLOB" : null;
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Field requireKey(Class<?> type) {
        Field key = primaryKey(type);
        if (key == null) {
            throw new IllegalArgumentException(type.getName() + " has no @PrimaryKey");
        }
        return key;
    }

    private static boolean isAutoIncrement(Field key) {
        return key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT;
    }

    private static boolean isUnset(Object keyValue) {
        return keyValue == null || keyValue instanceof Number && ((Number) keyValue).longValue() == 0;
    }

    private static ContentValues values(Object obj, Field skip) {
        ContentValues values = new ContentValues();
        for (Field field : fields(obj.getClass())) {
            if (field.equals(skip)) {
                continue;
            }
            Object value = get(field, obj);
            if (value == null) {
                values.putNull(columnName(field));
            } else if (value instanceof Boolean) {
                values.put(columnName(field), (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(columnName(field), ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(columnName(field), ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                values.put(columnName(field), (byte[]) value);
            } else {
                values.put(columnName(field), String.valueOf(value));
            }
        }
        return values;
    }

    private static <T> T read(Class<T> type, Cursor cursor) {
        T obj;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            obj = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
        for (Field field : fields(type)) {
            int index = cursor.getColumnIndex(columnName(field));
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> t = field.getType();
            Object value;
            if (t == int.class || t == Integer.class) {
                value = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(index);
            } else if (t == char.class || t == Character.class) {
                String text = cursor.getString(index);
                value = text.isEmpty() ? '\0' : text.charAt(0);
            } else if (t == byte[].class) {
                value = cursor.getBlob(index);
            } else {
                value = cursor.getString(index);
            }
            set(field, obj, value);
        }
        return obj;
    }

    private static Object get(Field field, Object obj) {
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets field, converting a row id to the key field's number type. */
    private static void set(Field field, Object obj, Object value) {
        Class<?> t = field.getType();
        if (value instanceof Long && (t == int.class || t == Integer.class)) {
            value = ((Long) value).intValue();
        }
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
