package app.download.ipc;

import android.util.Log;

/**
 * Page, exposure and click events (no analytics service is joined: they go to the log).
 */
public final class AnalyticsLogger {
    private static final String TAG = "analytics";

    private AnalyticsLogger() {
    }

    public static void log(String event, String value) {
        Log.d(TAG, event + " " + value);
    }

    public static void logPage(String page, String source) {
        log("page " + page, source);
    }

    public static void logEvent(String event, String value) {
        log(event, value);
    }

    public static void logExposure(boolean author, Object item) {
        log(author ? "exposure_author" : "exposure", String.valueOf(item));
    }

    public static void logClick(boolean author, Object item) {
        log(author ? "click_author" : "click", String.valueOf(item));
    }
}
