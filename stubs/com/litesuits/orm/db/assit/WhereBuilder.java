// Stands in for LiteOrm's com.litesuits.orm.db.assit.WhereBuilder: the WHERE clause of a query, update or delete,
// with its values kept apart as SQL parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Date;

public class WhereBuilder {
    private final Class<?> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final ArrayList<Object> whereArgs = new ArrayList<>();
    /** True while the next condition needs no connector before it (at the start, or after and()). */
    private boolean connected = true;

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public WhereBuilder equals(String column, Object value) {
        return append(quote(column) + "=?", value);
    }

    public WhereBuilder and() {
        if (where.length() > 0) {
            where.append(" AND ");
            connected = true;
        }
        return this;
    }

    /** Adds a condition; one given right after another without a connector is joined to it by AND. */
    WhereBuilder append(String condition, Object... values) {
        if (!connected) {
            where.append(" AND ");
        }
        where.append(condition);
        connected = false;
        if (values != null) {
            for (Object value : values) {
                whereArgs.add(value);
            }
        }
        return this;
    }

    /** A column name as an SQL identifier. */
    static String quote(String column) {
        return '"' + column.replace("\"", "\"\"") + '"';
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** The condition without the WHERE keyword, or null when there is none. */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        if (whereArgs.isEmpty()) {
            return null;
        }
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = toArg(whereArgs.get(i));
        }
        return args;
    }

    /** A value as the text SQLite compares a column with (booleans are stored as 1/0, dates as milliseconds). */
    private static String toArg(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return String.valueOf(value);
    }
}
