package daltedex.bbase.daemon;

import java.util.Map;

/**
 * What the app hands the feedback dialog's tracker (FeedbackDialogTracker): the app's name and hint text, and where
 * its events are logged.
 */
public interface AnalyticsTracker {

    String getAppName();

    String getHintText();

    void logEvent(String key, String value);

    void logEventWithParams(String key, Map<String, Object> value);
}
