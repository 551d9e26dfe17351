// Stand-in for LiteOrm (com.litesuits.orm): a SELECT over one class's table (where, order, limit).
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final WhereBuilder whereBuilder;
    private final StringBuilder orderBy = new StringBuilder();
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    /** An SQL condition over the field names, with "?" for each value. */
    public QueryBuilder<T> where(String where, Object[] whereArgs) {
        whereBuilder.where(where, whereArgs);
        return this;
    }

    /** Skips the first {@code start} rows and returns at most {@code length} rows (SQL "LIMIT start,length"). */
    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        appendOrder(column, " ASC");
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        appendOrder(column, " DESC");
        return this;
    }

    private void appendOrder(String column, String direction) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(column).append(direction);
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    /** The ORDER BY text, or null. */
    public String getOrderBy() {
        return orderBy.length() > 0 ? orderBy.toString() : null;
    }

    /** The LIMIT text, or null. */
    public String getLimit() {
        return limit;
    }
}
