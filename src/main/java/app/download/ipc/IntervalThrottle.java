/*
 * Rate limiter that reports whether more than a set number of milliseconds has passed since the
 * last accepted call. It uses the monotonic elapsedRealtime clock, and each accepted call resets
 * the reference time.
 */
package app.download.ipc;

import android.os.SystemClock;
import android.util.Log;

public class IntervalThrottle {
    /**
     * Milliseconds; used when no interval or a negative one is given.
     */
    private static final int DEFAULT_INTERVAL = 1000;
    private static final String TAG = "";
    private int interval;
    private long lastTime;

    public IntervalThrottle() {
        lastTime = 0;
        interval = DEFAULT_INTERVAL;
    }

    public IntervalThrottle(int interval) {
        lastTime = 0;
        if (interval >= 0) {
            this.interval = interval;
        } else {
            this.interval = DEFAULT_INTERVAL;
        }
        Log.d(TAG, StringCrypto.decryptString("") + this.interval + StringCrypto.decryptString(""));
    }

    public boolean isIntervalElapsed() {
        long cur = SystemClock.elapsedRealtime();
        // With interval 1000 and lastTime 5000, a call at 5800 returns false and a call at 6001
        // returns true and stores 6001. Rejected calls leave lastTime as it was.
        if ((cur >= lastTime ? cur - lastTime : lastTime - cur) > (long) interval) {
            lastTime = cur;
            Log.d(TAG, StringCrypto.decryptString(""));
            return true;
        }
        Log.d(TAG, StringCrypto.decryptString(""));
        return false;
    }
}
