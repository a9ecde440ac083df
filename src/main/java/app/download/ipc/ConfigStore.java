package app.download.ipc;

/**
 * The sampling settings: the share of each event that is sampled (percent) and how many payloads of an event
 * are gathered before they are uploaded. Kept in the sampling preferences.
 */
public class ConfigStore {
    static final String PREFS_NAME = "sampling_config";
    private static final String KEY_RATE_PREFIX = "rate_";
    private static final String KEY_BATCH_SIZE = "batch_size";

    static final int DEFAULT_RATE = 100;
    static final int DEFAULT_BATCH_SIZE = 1;

    private final PrefsHelper prefs = new PrefsHelper(PREFS_NAME);

    public int getSampleRate(String eventName) {
        return prefs.getInt(KEY_RATE_PREFIX + eventName, DEFAULT_RATE);
    }

    public int getBatchSize() {
        int size = prefs.getInt(KEY_BATCH_SIZE, DEFAULT_BATCH_SIZE);
        return size < 1 ? 1 : size;
    }

    /** Whether this occurrence of the event is sampled. */
    public boolean isSampled(String eventName) {
        int rate = getSampleRate(eventName);
        if (rate >= 100) {
            return true;
        }
        if (rate <= 0) {
            return false;
        }
        return Math.random() * 100 < rate;
    }
}
