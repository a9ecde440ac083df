package zs.sf.id.fm;

import android.util.Log;

/**
 * The health card's events (no analytics service is joined: they go to the log).
 */
public final class Analytics {
    private static final String TAG = "analytics";

    private Analytics() {
    }

    public static void logEvent(String event, String source) {
        Log.d(TAG, event + " " + source);
    }
}
