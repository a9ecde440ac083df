package app.download.ipc;

import android.content.Context;

/**
 * Holds the sink and report context the monitors share, set once by {@link MonitorManager#init}.
 */
public final class MonitorReportConfig {
    private static MonitorEventSink sink;
    private static ReportContext context;

    private MonitorReportConfig() {
    }

    public static synchronized void init(Context appContext, MonitorEventSink eventSink, ReportContext reportContext) {
        sink = eventSink;
        context = reportContext;
    }
}
