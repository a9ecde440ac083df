package app.download.ipc;

/**
 * Where a new download task is put in the queue.
 */
public enum Priority {
    DEFAULT,
    HEAD,
    TAIL
}
