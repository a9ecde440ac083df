package app.download.ipc;

/**
 * Where a DownloadWorker stands; read at the end of each download cycle to decide what to report.
 */
public enum WorkerState {
    IDLE,
    PAUSED,
    CANCELED,
    REDIRECT,
    CONTINUE,
    ERROR,
    FAILED,
    DONE,
    RETRY_PENDING
}
