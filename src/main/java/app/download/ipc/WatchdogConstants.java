/*
 * Holds the fixed limits shared by the main-thread watchdog; durations are in milliseconds.
 */
package app.download.ipc;

public class WatchdogConstants {

    public static final String TAG = "";

    public static final int POLL_INTERVAL_MS = 1000;
    public static final int SHORT_DELAY_MS = 1000 / 10;
    public static final int HALF_SECOND_MS = 1000 / 2;
    /**
     * 5000 ms; isTimedOut stops checks and reports once this much time has passed.
     */
    public static final int ANR_TIMEOUT_MS = 1000 * 5;
    public static final int MAX_CACHE_SIZE = 20;
    /**
     * 3000 ms; a message running this long gets one freeze report.
     */
    public static final int FREEZE_THRESHOLD_MS = 1000 * 3;
    public static final int MAX_PERCENT = 99;
    public static final String LOG_PREFIX = StringCrypto.decryptString("");
    public static final String FILE_NAME = StringCrypto.decryptString("");
    public static final String FILE_SUFFIX = StringCrypto.decryptString("");


}
