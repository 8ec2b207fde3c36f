// Stand-in for an obfuscated ORM (d.a.a, Sprinkles-like): a query for one model, a(type, sql, args).a() runs it on the app's database.
package d.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

/**
 * The model's table is made from its annotations on first use; the first row's columns fill the
 * fields whose @b_2 or @c_2 name them; no row gives null.
 */
public class n<T extends f> {

    private static final String DB_NAME = "orm.db";

    private final Class<T> type;
    private final String sql;
    private final String[] args;

    private n(Class<T> type, String sql, String[] args) {
        this.type = type;
        this.sql = sql;
        this.args = args;
    }

    public static <T extends f> n<T> a(Class<T> type, String sql, Object... args) {
        String[] text = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            text[i] = String.valueOf(args[i]);
        }
        return new n<>(type, sql, text);
    }

    public T a() {
        if (p.current == null) {
            throw new IllegalStateException("the ORM is not set up (p.a(application))");
        }
        SQLiteDatabase db = p.current.openOrCreateDatabase(DB_NAME, 0, null);
        try {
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
                .append(type.getAnnotation(d.a.a.a.e_2.class).a()).append(" (");
        String separator = "";
        for (Field field : type.getFields()) {
            d.a.a.a.b_2 column = field.getAnnotation(d.a.a.a.b_2.class);
            if (column == null) {
                continue;
            }
            sql.append(separator).append(column.a());
            if (field.isAnnotationPresent(d.a.a.a.d_2.class)) {
                sql.append(" INTEGER PRIMARY KEY");
                if (field.isAnnotationPresent(d.a.a.a.a_2.class)) {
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
                String name = field.isAnnotationPresent(d.a.a.a.b_2.class) ? field.getAnnotation(d.a.a.a.b_2.class).a()
                        : field.isAnnotationPresent(d.a.a.a.c_2.class) ? field.getAnnotation(d.a.a.a.c_2.class).a() : null;
                int index = name == null ? -1 : cursor.getColumnIndex(name);
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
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
