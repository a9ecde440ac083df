// Stands in for LiteOrm's com.litesuits.orm.db.model.ColumnsValue: the columns an update sets and their new values.
package com.litesuits.orm.db.model;

public class ColumnsValue {
    public final String[] columns;
    private final Object[] values;

    public ColumnsValue(String[] columns, Object[] values) {
        if (columns == null || values == null || columns.length != values.length) {
            throw new IllegalArgumentException("columns and values must have the same length");
        }
        this.columns = columns;
        this.values = values;
    }

    public Object getValue(int index) {
        return values[index];
    }
}
