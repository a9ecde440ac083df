package app.download.ipc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The listeners of open connections, by key: a page removes its own when it goes away, and the main
 * screen closes them all when it leaves.
 */
public final class ConnectionManager {

    /** Told when its connection is closed. */
    public interface Listener {
        void onClosed();
    }

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private final Map<String, Listener> listeners = new LinkedHashMap<>();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    private ConnectionManager() {
    }

    public synchronized void addListener(String key, Listener listener) {
        if (listener != null) {
            listeners.put(key == null ? "" : key, listener);
        }
    }

    public synchronized void removeListener(String key) {
        listeners.remove(key == null ? "" : key);
    }

    /** Closes every connection: each listener is told, then dropped. */
    public void close() {
        Listener[] all;
        synchronized (this) {
            all = listeners.values().toArray(new Listener[0]);
            listeners.clear();
        }
        for (Listener listener : all) {
            try {
                listener.onClosed();
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }
}
