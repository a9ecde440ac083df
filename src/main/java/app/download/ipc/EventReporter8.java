package app.download.ipc;

/**
 * Reports the statistics a vendor push message carries (its report parameter) as a usage event.
 */
public final class EventReporter8 {
    static final String CATEGORY = "push";
    static final String EVENT = "vendor_report";

    private EventReporter8() {
    }

    public static void report(String param) {
        EventTracker3.track(CATEGORY, EVENT, param);
    }
}
