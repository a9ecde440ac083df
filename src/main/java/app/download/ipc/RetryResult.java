package app.download.ipc;

/**
 * Answer of the worker to a chunk's failed attempt: HANDLED (stop, the worker took care of it) or RETRY.
 */
public enum RetryResult {
    HANDLED,
    RETRY
}
