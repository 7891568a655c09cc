// Stand-in for LiteOrm (not served by any registry reached here): only what the app calls.
package com.litesuits.orm.db.assit;

/**
 * A where clause on one entity class; each argument is bound as String.valueOf(arg), so false is
 * "false", as booleans are stored.
 */
public class WhereBuilder {
    private final Class<?> type;
    private String clause;
    private String[] args;

    private WhereBuilder(Class<?> type) {
        this.type = type;
    }

    public static WhereBuilder create(Class<?> type) {
        return new WhereBuilder(type);
    }

    public WhereBuilder where(String clause, Object... args) {
        this.clause = clause;
        this.args = new String[args == null ? 0 : args.length];
        for (int i = 0; i < this.args.length; i++) this.args[i] = String.valueOf(args[i]);
        return this;
    }

    public Class<?> getTableClass() {
        return type;
    }

    public String getWhere() {
        return clause;
    }

    public String[] getWhereArgs() {
        return args;
    }
}
