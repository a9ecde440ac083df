package app.download.ipc;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The app's log: messages (a tag, a format and its arguments) go to the Android log, caught
 * exceptions to {@link ErrorReporter2}.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, message(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, message(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, message(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, message(format, args));
    }

    public static void logDebug(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void logInfo(String tag, String format, Object... args) {
        info(tag, format, args);
    }

    public static void logWarn(String tag, String format, Object... args) {
        warn(tag, format, args);
    }

    public static void logError(String tag, String format, Object... args) {
        error(tag, format, args);
    }

    public static void logError(Throwable throwable) {
        ErrorReporter2.report(throwable);
    }

    public static void log(Throwable throwable) {
        ErrorReporter2.report(throwable);
    }

    public static void logException(Throwable throwable) {
        ErrorReporter2.report(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        ErrorReporter2.report(throwable);
    }

    private static String message(String format, Object... args) {
        if (format == null) {
            format = "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        if (format.contains("%")) {
            try {
                return String.format(format, args);
            } catch (IllegalFormatException e) {
                // fall through: the arguments are appended
            }
        }
        return format + " " + Arrays.toString(args);
    }
}
