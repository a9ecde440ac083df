package app.download.ipc;

/**
 * Debug switches of the sync store.
 */
public final class DbgPostProcessor {
    /** Whether the sync database is copied to external storage after each write (debug only). */
    public static volatile boolean dbExportEnabled = false;

    private DbgPostProcessor() {
    }
}
