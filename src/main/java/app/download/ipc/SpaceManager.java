package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

/**
 * Spaces the host turned on or off itself; a space it never set answers the default.
 */
public final class SpaceManager {
    private static final SpaceManager INSTANCE = new SpaceManager();

    private final Map<Integer, Boolean> states = new HashMap<>();

    private SpaceManager() {
    }

    public static SpaceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void enable(Integer space) {
        states.put(space, true);
    }

    public synchronized void disable(Integer space) {
        states.put(space, false);
    }

    public synchronized void clear(Integer space) {
        states.remove(space);
    }

    public synchronized boolean isEnabled(int space) {
        return isEnabledOrDefault(space, false);
    }

    public synchronized boolean isEnabledOrDefault(int space, boolean defaultValue) {
        Boolean state = states.get(space);
        return state == null ? defaultValue : state;
    }
}
