package zs.sf.id.fm;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "community";

    private LogUtil() {
    }

    public static void printException(Throwable e) {
        if (e != null) {
            Log.w(TAG, e.getMessage(), e);
        }
    }
}
