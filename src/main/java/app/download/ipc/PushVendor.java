package app.download.ipc;

/**
 * The vendor push services a push channel belongs to.
 */
public enum PushVendor {
    HUAWEI,
    MI_PUSH,
    OPPO,
    VIVO,
    XINGE;

    /** The channel's name as logged and reported. */
    public String getChannelName() {
        return name().toLowerCase(java.util.Locale.US);
    }
}
