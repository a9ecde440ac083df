// Stands in for LiteOrm's com.litesuits.orm.db.assit.QueryBuilder: which rows of an entity's table to read,
// in what order and how many.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private WhereBuilder whereBuilder;
    private final StringBuilder orderBy = new StringBuilder();
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public QueryBuilder<T> where(WhereBuilder builder) {
        this.whereBuilder = builder;
        return this;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.whereBuilder = new WhereBuilder(queryClass).append(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereAnd(String where, Object... whereArgs) {
        whereBuilder().and().append(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder().append(WhereBuilder.quote(column) + "=?", value);
        return this;
    }

    public QueryBuilder<T> whereGreaterThan(String column, Object value) {
        whereBuilder().append(WhereBuilder.quote(column) + ">?", value);
        return this;
    }

    public QueryBuilder<T> whereLessThan(String column, Object value) {
        whereBuilder().append(WhereBuilder.quote(column) + "<?", value);
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        whereBuilder().and();
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(WhereBuilder.quote(column) + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(WhereBuilder.quote(column) + " DESC");
    }

    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }

    private QueryBuilder<T> appendOrder(String order) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(order);
        return this;
    }

    private WhereBuilder whereBuilder() {
        if (whereBuilder == null) {
            whereBuilder = new WhereBuilder(queryClass);
        }
        return whereBuilder;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    /** The WHERE clause, or null when every row is wanted. */
    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    public String getOrderBy() {
        return orderBy.length() == 0 ? null : orderBy.toString();
    }

    public String getLimit() {
        return limit;
    }
}
