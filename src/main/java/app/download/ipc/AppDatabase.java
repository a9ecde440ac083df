package app.download.ipc;

import android.content.Context;

import com.litesuits.orm.LiteOrm;

/**
 * Makes the app's one LiteOrm database, in which the daily records, period records, day reports,
 * pill records, meditation records and local notification items live.
 */
public class AppDatabase {

    private static final String DB_NAME = "cherry.db";

    private static volatile LiteOrm liteOrm;

    private AppDatabase() {
    }

    public static LiteOrm createLiteOrm(Context context) {
        if (liteOrm == null) {
            synchronized (AppDatabase.class) {
                if (liteOrm == null) {
                    Context appContext = context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;
                    liteOrm = LiteOrm.newSingleInstance(appContext, DB_NAME);
                }
            }
        }
        return liteOrm;
    }

    public static LiteOrm getOrm(Context context) {
        return createLiteOrm(context);
    }

    public static LiteOrm getInstance(Context context) {
        return createLiteOrm(context);
    }
}
