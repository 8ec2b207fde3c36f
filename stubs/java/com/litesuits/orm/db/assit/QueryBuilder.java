// Stand-in for com.litesuits.orm.db.assit.QueryBuilder (LiteOrm): which rows of a class to read and in what order.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    final WhereBuilder whereBuilder;
    String orderBy;

    public QueryBuilder(Class<T> tableClass) {
        whereBuilder = new WhereBuilder(tableClass);
    }

    @SuppressWarnings("unchecked")
    public Class<T> getQueryClass() {
        return (Class<T>) whereBuilder.tableClass;
    }

    public QueryBuilder<T> where(String where, Object[] whereArgs) {
        whereBuilder.where = where;
        whereBuilder.whereArgs = whereArgs;
        return this;
    }

    /** Rows whose column equals value (replaces an earlier condition). */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        return where(column + " = ?", new Object[]{value});
    }

    public QueryBuilder<T> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
