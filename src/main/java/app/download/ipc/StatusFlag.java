package app.download.ipc;

/**
 * Whether a finished or failed task still has asynchronous handling pending.
 */
public enum StatusFlag {
    NONE,
    PENDING,
    RESET
}
