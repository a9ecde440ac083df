package app.download.ipc;

import android.content.Context;

import java.util.Map;

/**
 * Counts what the monitors send to their sink, so that a stall report can say how much was reported before it.
 */
public class ReportContext implements MonitorEventSink {
    private final Context context;
    private final MonitorEventSink sink;
    private int reported;

    public ReportContext(Context context, MonitorEventSink sink) {
        this.context = context;
        this.sink = sink;
    }

    @Override
    public java.util.List<String> getEnabledTags() {
        return sink.getEnabledTags();
    }

    @Override
    public synchronized void reportEvent(String eventName, Map params) {
        reported++;
        sink.reportEvent(eventName, params);
    }

    /** How many events went through this context. */
    public synchronized int getSummary() {
        return reported;
    }
}
