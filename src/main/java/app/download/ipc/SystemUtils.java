package app.download.ipc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small system helpers of the sync code.
 */
final class SystemUtils {

    private SystemUtils() {
    }

    /** Ends an open transaction, if any, without throwing. */
    static void endTransactionQuietly(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        try {
            if (db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Exception e) {
            ErrorLogger.logThrowable(e);
        }
    }

    /** The type of the active network (ConnectivityManager.TYPE_*), or -1 when offline or unknown. */
    static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info == null || !info.isConnected() ? -1 : info.getType();
        } catch (Exception e) {
            return -1;
        }
    }
}
