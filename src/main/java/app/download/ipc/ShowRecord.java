package app.download.ipc;

/**
 * How often a popup was shown on its last day, and when last (kept as JSON in the app's prefs).
 */
public class ShowRecord {
    public int showTimes;
    public long lastShowTimeMillis;
}
