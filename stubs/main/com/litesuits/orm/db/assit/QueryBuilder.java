// Stand-in for LiteOrm (not served by any registry reached here): only what the app calls.
package com.litesuits.orm.db.assit;

/**
 * A select of one entity class: where clause with '?' arguments, order and limit.
 */
public class QueryBuilder<T> {
    private final Class<T> type;
    private final WhereBuilder where;
    private final StringBuilder order = new StringBuilder();
    private String limit;

    private QueryBuilder(Class<T> type) {
        this.type = type;
        this.where = WhereBuilder.create(type);
    }

    public static <T> QueryBuilder<T> create(Class<T> type) {
        return new QueryBuilder<>(type);
    }

    public QueryBuilder<T> where(String clause, Object... args) {
        where.where(clause, args);
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return order(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return order(column + " DESC");
    }

    private QueryBuilder<T> order(String term) {
        if (order.length() > 0) order.append(", ");
        order.append(term);
        return this;
    }

    public QueryBuilder<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    public Class<T> getQueryClass() {
        return type;
    }

    public WhereBuilder getWhereBuilder() {
        return where;
    }

    public String getOrderBy() {
        return order.length() == 0 ? null : order.toString();
    }

    public String getLimit() {
        return limit;
    }
}
