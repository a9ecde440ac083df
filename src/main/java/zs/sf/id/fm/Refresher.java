package zs.sf.id.fm;

import android.util.Log;

/**
 * Told when the health card has shown a day (nothing else in this version listens for it: it goes to the log).
 */
public final class Refresher {
    private static final String TAG = "refresh";

    private Refresher() {
    }

    public static void refresh() {
        Log.d(TAG, "health card refreshed");
    }
}
