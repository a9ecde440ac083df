package app.download.ipc;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys the SDK reads from the host's job settings, and the region a request is filed under.
 */
public final class JobListener {
    /** The regions a request URL is built for. */
    public enum JobCategory {
        US, EU, AP, CN;

        /** The value of a key for this region from the job settings, else def. */
        public String fetch(String key, String def) {
            String value = INSTANCE.values.get(name() + "." + key);
            return value == null ? def : value;
        }
    }

    /** Whether sync runs over the session list. */
    public static boolean useSessionList;

    private static final JobListener INSTANCE = new JobListener();

    private final List<String> keys = new ArrayList<>();
    private final java.util.Map<String, String> values = new java.util.HashMap<>();
    private volatile JobCategory category = JobCategory.US;

    private JobListener() {
    }

    public static JobListener getInstance() {
        return INSTANCE;
    }

    /** The region requests are filed under now. */
    public static JobCategory getCategory() {
        return INSTANCE.category;
    }

    public synchronized void setKeys(List<String> keys) {
        this.keys.clear();
        if (keys != null) {
            this.keys.addAll(keys);
        }
    }

    public synchronized List<String> getKeys() {
        return new ArrayList<>(keys);
    }

    /** The value of the first format given, else the second. */
    public String getString(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
