package app.download.ipc;

/**
 * Records the ways a user enters the app (push, notification, outer popup) and custom clicks.
 * The track* entry points are what callers use (PageTracker); the on* calls are what a sink
 * records (ClickTracker). Each side implements its half; the other half passes on or does
 * nothing.
 */
public interface ClickListener {
    default void onPushClick(String messageId) {
    }

    default void onNotificationClick(String name, String extra, boolean ongoing) {
    }

    default void onOuterPopupClick(String id, String name) {
    }

    default void onCustomClick(EventType2.AdCategory category, String name, String adName, String label, String adTarget) {
    }

    default void trackEvent(String msg) {
        onPushClick(msg);
    }

    default void trackTimedEvent(String content, String extra) {
        onOuterPopupClick(content, extra);
    }

    default void trackEventWithFlag(String title, String content, boolean ongoing) {
        onNotificationClick(title, content, ongoing);
    }

    default void trackTypedEvent(EventType2.AdCategory category, String param, String content, String title, String referrer) {
        onCustomClick(category, param, content, title, referrer);
    }
}
