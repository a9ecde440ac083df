package app.download.ipc;

/**
 * Whether a received push passed the client's filters, and why it was blocked.
 */
public enum FilterResult {
    PASS,
    BLOCK;

    /** The value sent as the push status. */
    public String getContent() {
        return name().toLowerCase(java.util.Locale.US);
    }

    /** Why a push was blocked. */
    public enum FilterReason {
        BLOCK_SUPPORT_FAIL,
        BLOCK_PARSE_FAIL,
        BLOCK_EXPIRE;

        /** The value sent as the push status info. */
        public String getContent() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }
}
