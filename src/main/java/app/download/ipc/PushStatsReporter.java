package app.download.ipc;

/**
 * Reports the statistics a vendor push message carries (its report parameter) as a usage event.
 */
public final class PushStatsReporter {
    static final String CATEGORY = "push";
    static final String EVENT = "vendor_report";

    private PushStatsReporter() {
    }

    public static void report(String param) {
        EventTracker3.track(CATEGORY, EVENT, param);
    }

    /** Reports how a push event fared (delivered or blocked, and why). */
    public static void report(ReportStatus status, ReportStatus.ReportReason reason, PushEvent event) {
        EventTracker3.track(CATEGORY, status.name().toLowerCase(java.util.Locale.US), describe(event, reason));
    }

    /** Reports what was done with a push event (clicked, and how the app handled it). */
    public static void report(EventAction action, EventAction.ClickResult result, PushEvent event) {
        EventTracker3.track(CATEGORY, action.name().toLowerCase(java.util.Locale.US), describe(event, result));
    }

    private static String describe(PushEvent event, Enum<?> detail) {
        String id = event == null ? null : event.getPushId();
        return detail == null ? id : id + ":" + detail.name().toLowerCase(java.util.Locale.US);
    }
}
