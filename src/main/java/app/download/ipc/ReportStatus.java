package app.download.ipc;

/**
 * The status a push event is reported with, and why it was blocked.
 */
public enum ReportStatus {
    SUCCESS,
    BLOCK;

    /** Why a push event was blocked. */
    public enum ReportReason {
        ED_BLOCK_EXPIRE
    }
}
