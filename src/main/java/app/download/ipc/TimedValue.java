/*
 * Pairs a tag with the wall-clock time and the elapsed-realtime stamp of when the value was
 * created or last reused.
 */
package app.download.ipc;

import android.os.SystemClock;
import android.support.annotation.Nullable;

class TimedValue {

    @Nullable
    public String tag;

    /**
     * Wall-clock time, which can jump; startElapsedTime is the monotonic stamp for measuring
     * durations.
     */
    public long createdAt = System.currentTimeMillis();

    public long startElapsedTime = SystemClock.elapsedRealtime();

    public TimedValue() {
    }

    /**
     * Reuses last when it is given, overwriting both timestamps and the tag in place, so anyone
     * still holding last sees the new values. A null last yields a fresh instance.
     */
    public static TimedValue obtain(TimedValue last, @Nullable String tag) {
        TimedValue r = last;
        if (r == null) {
            r = new TimedValue();
            r.tag = tag;
        } else {
            r.createdAt = System.currentTimeMillis();
            r.startElapsedTime = SystemClock.elapsedRealtime();
            r.tag = tag;
        }
        return r;
    }

}
