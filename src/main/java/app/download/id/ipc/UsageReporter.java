package app.download.id.ipc;

import app.download.ipc.AnalyticsLogger;

/** Usage events of the screens (an event and its value), handed to the analytics log. */
public final class UsageReporter {

    private UsageReporter() {
    }

    public static void report(String event, String value) {
        AnalyticsLogger.log(event, value);
    }
}
