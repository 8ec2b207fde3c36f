// Stand-in for com.litesuits.orm.db.assit.WhereBuilder (LiteOrm): a class's rows picked by a where clause and its arguments.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    final Class<?> tableClass;
    String where;
    Object[] whereArgs;

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public WhereBuilder(Class<?> tableClass, String where, Object[] whereArgs) {
        this.tableClass = tableClass;
        this.where = where;
        this.whereArgs = whereArgs;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    /** The arguments as the strings SQLite binds. */
    public String[] getWhereArgsAsStrings() {
        if (whereArgs == null) {
            return null;
        }
        String[] args = new String[whereArgs.length];
        for (int i = 0; i < whereArgs.length; i++) {
            Object arg = whereArgs[i];
            args[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return args;
    }
}
