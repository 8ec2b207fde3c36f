// Stand-in for Sprinkles (se.emilsjolander.sprinkles, not served): a query for one model (Query.one), get() runs it on the app's database.
package se.emilsjolander.sprinkles;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.DynamicColumn;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

import java.lang.reflect.Field;

/**
 * The model's table is made from its annotations on first use; the first row's columns fill the
 * fields whose @Column or @DynamicColumn name them; no row gives null.
 */
public class OneQuery<T extends Model> {

    private static final String DB_NAME = "orm.db";

    private final Class<T> type;
    private final String sql;
    private final String[] args;

    OneQuery(Class<T> type, String sql, String[] args) {
        this.type = type;
        this.sql = sql;
        this.args = args;
    }

    public T get() {
        if (Sprinkles.context == null) {
            throw new IllegalStateException("the ORM is not set up (Sprinkles.init)");
        }
        SQLiteDatabase db = Sprinkles.context.openOrCreateDatabase(DB_NAME, 0, null);
        try {
            // Makes the table from the annotations before each query; Sprinkles itself builds
            // tables only through the migrations the app registers.
            db.execSQL(createTable(type));
            try (Cursor cursor = db.rawQuery(sql, args)) {
                return cursor.moveToFirst() ? read(cursor) : null;
            }
        } finally {
            db.close();
        }
    }

    static String createTable(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(type.getAnnotation(Table.class).value()).append(" (");
        String separator = "";
        for (Field field : type.getFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }
            sql.append(separator).append(column.value());
            if (field.isAnnotationPresent(Key.class)) {
                sql.append(" INTEGER PRIMARY KEY");
                if (field.isAnnotationPresent(AutoIncrement.class)) {
                    sql.append(" AUTOINCREMENT");
                }
            }
            separator = ", ";
        }
        return sql.append(")").toString();
    }

    private T read(Cursor cursor) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                String name = field.isAnnotationPresent(Column.class) ? field.getAnnotation(Column.class).value()
                        : field.isAnnotationPresent(DynamicColumn.class) ? field.getAnnotation(DynamicColumn.class).value() : null;
                int index = name == null ? -1 : cursor.getColumnIndex(name);
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                // Only int, long and String fields are filled here, and only public ones, since
                // getFields is used; other types keep their defaults, whereas Sprinkles maps more
                // field types.
                Class<?> t = field.getType();
                if (t == int.class) {
                    field.setInt(model, cursor.getInt(index));
                } else if (t == long.class) {
                    field.setLong(model, cursor.getLong(index));
                } else if (t == String.class) {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
