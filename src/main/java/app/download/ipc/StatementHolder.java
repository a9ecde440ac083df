package app.download.ipc;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Compiles, once each, the INSERT, UPDATE and DELETE statements of one table of the downloader's database
 * (values bound as parameters, rows picked by the key columns).
 */
public class StatementHolder {
    private final SQLiteDatabase database;
    private final String table;
    private final String[] columns;
    private final String[] keyColumns;
    private SQLiteStatement insertStatement;
    private SQLiteStatement updateStatement;
    private SQLiteStatement deleteStatement;

    public StatementHolder(SQLiteDatabase database, String table, String[] columns, String[] keyColumns) {
        this.database = database;
        this.table = table;
        this.columns = columns;
        this.keyColumns = keyColumns;
    }

    public synchronized SQLiteStatement getInsertStatement() {
        if (insertStatement == null) {
            StringBuilder sql = new StringBuilder("INSERT INTO ").append(table).append(" (");
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                sql.append(i > 0 ? "," : "").append(columns[i]);
                marks.append(i > 0 ? ",?" : "?");
            }
            sql.append(") VALUES (").append(marks).append(")");
            insertStatement = database.compileStatement(sql.toString());
        }
        return insertStatement;
    }

    public synchronized SQLiteStatement getUpdateStatement() {
        if (updateStatement == null) {
            StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
            for (int i = 0; i < columns.length; i++) {
                sql.append(i > 0 ? "," : "").append(columns[i]).append("=?");
            }
            sql.append(whereKeys());
            updateStatement = database.compileStatement(sql.toString());
        }
        return updateStatement;
    }

    public synchronized SQLiteStatement getDeleteStatement() {
        if (deleteStatement == null) {
            deleteStatement = database.compileStatement("DELETE FROM " + table + whereKeys());
        }
        return deleteStatement;
    }

    private String whereKeys() {
        StringBuilder where = new StringBuilder(" WHERE ");
        for (int i = 0; i < keyColumns.length; i++) {
            where.append(i > 0 ? " AND " : "").append(keyColumns[i]).append("=?");
        }
        return where.toString();
    }
}
