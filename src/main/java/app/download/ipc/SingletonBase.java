package app.download.ipc;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * A usage timer kept as a singleton per kind: start() when the page opens, stop() when it
 * closes reports the seconds spent between them.
 */
public abstract class SingletonBase {

    private final int type;
    private long startTime;

    protected SingletonBase(int type) {
        this.type = type;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startTime == 0) {
            return;
        }
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        startTime = 0;
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("duration", String.valueOf(seconds));
        PromoTracker.trackEvent("usage_time", params);
    }
}
