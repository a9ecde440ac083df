/*
 * Static logging helpers gated by one process-wide level, where lower numbers allow more output.
 * Verbose needs 2 or less and debug 3 or less, so the default of 4 suppresses both. Null messages
 * are dropped before any level check.
 */
package app.download.ipc;

import android.text.TextUtils;
import android.util.Log;

public class Logger2 {

    private static int logLevel = 4;

    public static void setLogLevel(int logLevel) {
        Logger2.logLevel = logLevel;
    }

    public static boolean isDebugEnabled() {
        return logLevel <= 3;
    }

    public static void verbose(String tag, String message) {
        if (message == null) {
            return;
        }

        if (logLevel <= 2) {
            Log.v(tag, message);
        }
    }

    public static void debug(String message) {
        logDebug(StringCrypto.decryptString(""), message);
    }

    /**
     * A null or empty tag gets a fixed tag; any other tag gets a fixed prefix.
     */
    public static String formatTag(String tag) {
        return !TextUtils.isEmpty(tag) ? (StringCrypto.decryptString("") + tag) : StringCrypto.decryptString("");
    }

    public static void logDebug(String tag, String message) {
        if (message == null) {
            return;
        }

        if (logLevel <= 3) {
            Log.d(formatTag(tag), message);
        }
    }
}
