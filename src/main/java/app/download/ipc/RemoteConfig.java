package app.download.ipc;

/**
 * Values the server config sets for the device report.
 */
public final class RemoteConfig {
    /** How often the device info is reported (ms); 0 turns the report off. */
    public static volatile long reportInterval = 0;

    private RemoteConfig() {
    }
}
