package app.download.ipc;

/**
 * Whether the preferences provider logs each call (debug builds).
 */
public final class LogConfig {
    public static boolean enabled = AppConfig.DEBUG;

    private LogConfig() {
    }
}
