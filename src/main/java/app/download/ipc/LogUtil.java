/*
 * Writes info-level messages to the Android log; DEBUG mirrors AppConfig.DEBUG.
 */
package app.download.ipc;

import android.util.Log;

public class LogUtil {

    public final static boolean DEBUG = AppConfig.DEBUG;

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

}
