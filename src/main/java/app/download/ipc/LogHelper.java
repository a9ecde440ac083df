/*
 * Static front over android.util.Log that adds a level threshold, a bit mask and an optional
 * filter. Each level has four overloads: with or without an explicit mask, with or without a
 * throwable; those without a mask pass the current flags. All of them go through logAt, which
 * prints when the level reaches minLevel or when the mask shares a bit with flags. printLine then
 * sends the line to Log.println unless the filter claims it.
 */
package app.download.ipc;

import android.util.Log;

public class LogHelper {
    public static int stackDepth = 4;
    public static int ringBytes = 4096;
    public static final boolean DEBUG = false;
    /**
     * verboseLevel through errorLevel hold the same values as the android.util.Log priorities,
     * which printLine passes straight on as the priority.
     */
    public static int verboseLevel = 1;
    public static int debugLevel = 3;
    public static int chunkBytes = 2048;
    public static int smallBufferBytes = 512;
    public static int largeBufferBytes = 16384;
    public static int wtfLevel = 8;
    public static int noticeLevel = 128;
    public static int warnLevel = 5;
    public static int detailLevel = 16;
    public static int errorLevel = 6;
    public static int infoLevel = 4;
    public static int bufferBytes = 32768;
    public static int fineLevel = 2;
    public static int traceLevel = 32;
    public static int lowLevel = 2;
    public static int flagCompact = 64;
    public static int mediumBytes = 8192;
    public static int spanBytes = 256;
    public static int kiloBytes = 1024;
    public static int hugeBytes = 65536;
    /**
     * Left at 0; logAt treats a mask as matching when its AND with flags differs from this.
     */
    public static int noFlags;
    public static int largeChunkBytes = 131072;
    public static int allFlags = -1;
    /**
     * When set, a line reaches Log.println only if accept returns false; null prints every line
     * that gets here.
     */
    private static LogFilter filter;
    /**
     * Takes infoLevel's value, 4, when the class initializes; later changes to infoLevel do not
     * move it.
     */
    protected static int minLevel = infoLevel;
    /**
     * ORing anything into -1 leaves -1, so flags starts with every bit set and any nonzero mask
     * passes.
     */
    protected static int flags = allFlags | ringBytes | wtfLevel | detailLevel | bufferBytes;

    public static void setFilter(LogFilter logFilter) {
        filter = logFilter;
    }

    /**
     * Governs only the level branch; while flags is nonzero, overloads without a mask still print
     * below this level.
     */
    public static void setMinLevel(int level) {
        minLevel = level;
    }

    public static int getMinLevel() {
        return minLevel;
    }

    /**
     * Setting 0 disables the mask branch, leaving minLevel as the only gate; any nonzero value
     * makes overloads without a mask always print, since flags AND flags equals flags.
     */
    public static void setFlags(int mask) {
        flags = mask;
    }

    public static int getFlags() {
        return flags;
    }

    public static void logError(int mask, String tag, String message) {
        logAt(mask, errorLevel, tag, message);
    }

    /**
     * Overloads without a mask use the current flags as the mask.
     */
    public static void logError(String tag, String message) {
        logError(flags, tag, message);
    }

    public static void logError(int mask, String tag, String message, Throwable tr) {
        logAt(mask, errorLevel, tag, message, tr);
    }

    public static void logError(String tag, String message, Throwable tr) {
        logError(flags, tag, message, tr);
    }

    public static void logWarn(int mask, String tag, String message) {
        logAt(mask, warnLevel, tag, message);
    }

    public static void logWarn(String tag, String message) {
        logWarn(flags, tag, message);
    }

    public static void logWarn(int mask, String tag, String message, Throwable tr) {
        logAt(mask, warnLevel, tag, message, tr);
    }

    public static void logWarn(String tag, String message, Throwable tr) {
        logWarn(flags, tag, message, tr);
    }

    public static void logInfo(int mask, String tag, String message) {
        logAt(mask, infoLevel, tag, message);
    }

    public static void logInfo(String tag, String message) {
        logInfo(flags, tag, message);
    }

    public static void logInfo(int mask, String tag, String message, Throwable tr) {
        logAt(mask, infoLevel, tag, message, tr);
    }

    public static void logInfo(String tag, String message, Throwable tr) {
        logInfo(flags, tag, message, tr);
    }

    public static void logDebug(int mask, String tag, String message) {
        logAt(mask, debugLevel, tag, message);
    }

    public static void logDebug(String tag, String message) {
        logDebug(flags, tag, message);
    }

    public static void logDebug(int mask, String tag, String message, Throwable tr) {
        logAt(mask, debugLevel, tag, message, tr);
    }

    public static void logDebug(String tag, String message, Throwable tr) {
        logDebug(flags, tag, message, tr);
    }

    public static void logVerbose(int mask, String tag, String message) {
        logAt(mask, fineLevel, tag, message);
    }

    public static void logVerbose(String tag, String message) {
        logVerbose(flags, tag, message);
    }

    public static void logVerbose(int mask, String tag, String message, Throwable tr) {
        logAt(mask, fineLevel, tag, message, tr);
    }

    public static void logVerbose(String tag, String message, Throwable tr) {
        logVerbose(flags, tag, message, tr);
    }

    protected static void logAt(int mask, int level, String tag, String message) {
        logAt(mask, level, tag, message, null);
    }

    // Prints when the level reaches the minimum or the mask matches the enabled flags.
    protected static void logAt(int mask, int level, String tag, String message, Throwable tr) {
        // With default flags, logDebug(traceLevel, ...) prints even though 3 is below 4, because
        // 32 AND -1 is 32; after setFlags(0) a debug line is dropped and an error line still
        // prints.
        if (level >= minLevel || (mask & getFlags()) != noFlags) {
            printLine(level, tag, message);
            if (tr != null) {
                // The stack trace goes out as a second line at the same level and through the same
                // filter.
                printLine(level, tag, Log.getStackTraceString(tr));
            }
        }
    }

    protected static void printLine(int level, String tag, String message) {
        if (filter == null || !filter.accept(level, tag, message)) {
            Log.println(level, tag, message);
        }
    }

    /**
     * Sends one line per level with a distinct single-bit mask, plus one error with an exception;
     * with default flags every one passes logAt.
     */
    public static void selfTest() {
        logError(verboseLevel, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        logError(verboseLevel, StringCrypto.decryptString(""), StringCrypto.decryptString(""), new Exception(StringCrypto.decryptString("")));
        logWarn(wtfLevel, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        logInfo(detailLevel, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        logDebug(traceLevel, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        logVerbose(noticeLevel, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * Logs at any caller-chosen level with the current flags as the mask.
     */
    public static void logWithFlags(int level, String tag, String message) {
        logAt(flags, level, tag, message);
    }

    /**
     * Returning true keeps the line out of Log.println.
     */
    public interface LogFilter {
        boolean accept(int priority, String tag, String message);
    }
}
