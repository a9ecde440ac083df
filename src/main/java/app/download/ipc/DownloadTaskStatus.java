package app.download.ipc;

/**
 * Start and end of the downloads, told to the waiting ActionCallbacks.
 */
public enum DownloadTaskStatus {
    STARTED,
    FINISHED
}
