package app.download.ipc;

/**
 * Kinds of events posted by the app's receivers on the event bus.
 */
public enum ReceiverEventType {
    CLEAN
}
