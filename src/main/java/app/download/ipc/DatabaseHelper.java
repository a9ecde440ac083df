package app.download.ipc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The downloader's database: the task table and the chunk table of SqlConstants.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "downloader.db";
    private static final int DATABASE_VERSION = 1;
    private static volatile DatabaseHelper instance;

    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(DownloadManager2.getAppContext());
                }
            }
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql(SqlConstants.TASK_TABLE_NAME, SqlConstants.TASK_TABLE, true));
        db.execSQL(createTableSql(SqlConstants.SEGMENT_TABLE_NAME, SqlConstants.SEGMENT_TABLE, false));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + SqlConstants.TASK_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + SqlConstants.SEGMENT_TABLE_NAME);
        onCreate(db);
    }

    private static String createTableSql(String table, String[] columns, boolean firstIsKey) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i > 0 ? ", " : "").append(columns[i]);
            if (i == 0 && firstIsKey) {
                sql.append(" INTEGER PRIMARY KEY");
            }
        }
        return sql.append(")").toString();
    }
}
