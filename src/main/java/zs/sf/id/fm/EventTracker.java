package zs.sf.id.fm;

import android.util.Log;

/**
 * Task events of the coin pages (no analytics service is joined: they go to the log).
 */
public final class EventTracker {
    private static final String TAG = "events";

    private EventTracker() {
    }

    public static void trackEvent(String event) {
        Log.d(TAG, event);
    }

    public static void trackDone() {
        Log.d(TAG, "task done");
    }
}
