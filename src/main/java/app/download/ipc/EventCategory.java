package app.download.ipc;

/**
 * How the app was brought to the front (LaunchManager.getLaunchType).
 */
public enum EventCategory {
    ICON_LAUNCH,
    NOTIFICATION_LAUNCH,
    ONGOING_NOTIFICATION_LAUNCH,
    PUSH_NOTIFICATION_LAUNCH,
    OUTER_POPUP_LAUNCH,
    RESUME
}
