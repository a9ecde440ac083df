package app.download.ipc;

/**
 * Build switches of the web component: DEBUG logs the cookies it sets.
 */
public final class BuildFlags {
    public static final boolean DEBUG = AppConfig.DEBUG;

    private BuildFlags() {
    }
}
