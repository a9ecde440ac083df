package app.download.ipc;

/**
 * Whether a task's byte-count check after a retry is still open or settled.
 */
public enum NameState {
    UNSET,
    RETRYING,
    RESOLVED
}
