package app.download.ipc;

/**
 * How a failed attempt of a task is being handled.
 */
public enum FailReason {
    NONE,
    DELAYED_RETRY
}
