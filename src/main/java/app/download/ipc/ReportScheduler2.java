package app.download.ipc;

import android.content.Context;

/**
 * Holds the sink and report context the monitors share, set once by {@link MonitorManager#init}.
 */
public final class ReportScheduler2 {
    private static EventSink3 sink;
    private static ReportContext context;

    private ReportScheduler2() {
    }

    public static synchronized void init(Context appContext, EventSink3 eventSink, ReportContext reportContext) {
        sink = eventSink;
        context = reportContext;
    }
}
