package app.download.ipc;

/**
 * Why a task's progress was reset before downloading again.
 */
public enum ResetReason {
    NONE,
    INVALID_PROGRESS
}
