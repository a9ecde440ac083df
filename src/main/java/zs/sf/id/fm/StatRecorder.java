package zs.sf.id.fm;

import android.content.Context;
import android.util.Log;

/**
 * Statistics events (no analytics service is joined: they go to the log).
 */
public final class StatRecorder {
    private static final String TAG = "stats";

    private StatRecorder() {
    }

    public static void record(Context context, String event, String label, int value) {
        Log.d(TAG, event + " " + label + " " + value);
    }
}
