package app.download.ipc;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The usage-statistics tracker: events are kept (the last MAX_EVENTS) until the store is flushed;
 * with upload turned off nothing leaves the device. init() sets it up with the app's values.
 */
public final class EventTracker3 {
    static final int MAX_EVENTS = 500;
    static final String TAG = "EventTracker3";

    public static volatile BaseRetryTask config;
    private static volatile boolean uploadEnabled = true;
    private static long lastTime;
    private static final Store STORE = new Store();

    private EventTracker3() {
    }

    /** One tracked event. */
    public static final class Event {
        public final String type;
        public final String name;
        public final Map<String, Object> values;
        public final long time;

        Event(String type, String name, Map<String, Object> values, long time) {
            this.type = type;
            this.name = name;
            this.values = values;
            this.time = time;
        }
    }

    /** The events not yet sent. */
    public static final class Store {
        private final LinkedList<Event> events = new LinkedList<>();

        synchronized void add(Event event) {
            events.add(event);
            while (events.size() > MAX_EVENTS) {
                events.removeFirst();
            }
        }

        public synchronized List<Event> getEvents() {
            return new ArrayList<>(events);
        }

        /** Hands the kept events on: with upload off they stay; there is no upload server, so they are let go. */
        public synchronized void flush() {
            if (uploadEnabled) {
                events.clear();
            }
        }
    }

    public static void init(BaseRetryTask task) {
        if (task == null) {
            throw new IllegalArgumentException("task");
        }
        config = task;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static boolean isDebug() {
        BaseRetryTask c = config;
        return c != null && c.isDebug();
    }

    public static void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
        BaseRetryTask c = config;
        if (c != null) {
            c.setUploadEnabled(enabled);
        }
    }

    public static boolean isUploadEnabled() {
        return uploadEnabled;
    }

    /** A time for a new event, never before the last one handed out. */
    public static synchronized long getNextTime() {
        long now = System.currentTimeMillis();
        lastTime = Math.max(now, lastTime + 1);
        return lastTime;
    }

    public static Store getStore() {
        return STORE;
    }

    @SuppressWarnings("unchecked")
    public static void trackEvent(String type, String name, Map values) {
        Map<String, Object> copy = values == null ? new HashMap<String, Object>() : new HashMap<String, Object>(values);
        STORE.add(new Event(type, name, copy, getNextTime()));
        if (isDebug()) {
            Log.d(TAG, type + " " + name + " " + copy);
        }
    }

    public static void track(String category, String name, String data) {
        Map<String, Object> values = new HashMap<>();
        values.put("data", data);
        trackEvent(category, name, values);
    }
}
