package app.download.ipc;

import java.io.Serializable;

/**
 * A cache of network responses, keyed by request url.
 */
public interface ICacheStore {

    Entry get(String key);

    void put(String key, Entry entry);

    void remove(String key);

    void clear();

    /** One cached response (stored as a whole). */
    class Entry implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
