package app.download.ipc;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the gaps between screens: started when a screen pauses, stopped when the next one resumes; each gap
 * goes to the monitors' sink.
 */
public final class LifecycleMonitor {
    private static final LifecycleMonitor INSTANCE = new LifecycleMonitor();
    private MonitorEventSink sink;
    private long startedAt;

    private LifecycleMonitor() {
    }

    public static LifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, MonitorEventSink eventSink) {
        sink = eventSink;
    }

    public synchronized void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startedAt == 0 || sink == null) {
            return;
        }
        Map<String, String> gap = new HashMap<>();
        gap.put("duration", String.valueOf(SystemClock.elapsedRealtime() - startedAt));
        startedAt = 0;
        sink.reportEvent("screen_gap", gap);
    }
}
