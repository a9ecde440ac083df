package app.download.ipc;

/**
 * Keys of the activation values kept in the settings store.
 */
public final class PrefKey {
    /** The token the activation server gave this install. */
    public static final String ACTIVATE_TOKEN = "activate_token";
    /** The version code the app had when it was last activated. */
    public static final String LAST_ACTIVATE_VERSION = "last_activate_version";

    private PrefKey() {
    }
}
