package app.download.ipc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind StorageProvider: one table of records by key. The mediation caches' databases
 * (cache.j, impression.b and impression.d) are the same table in files of their own.
 */
public class DbHelper extends SQLiteOpenHelper {
    static final String DATABASE = "storage.db";
    static final int VERSION = 1;
    public static final String TABLE = "records";

    public DbHelper(Context context) {
        this(context, DATABASE);
    }

    protected DbHelper(Context context, String database) {
        super(context, database, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
