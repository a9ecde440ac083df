package app.download.ipc;

import java.util.HashMap;

/**
 * One synced entry: its key (name), the owner it belongs to, its state and route, and its parameters.
 */
class SyncEntry {
    public String name;
    public String owner;
    public SyncState state = SyncState.NONE;
    public SyncRoute route = SyncRoute.CHANGE_TOLERABLE;
    public long timestamp;
    public HashMap<String, String> aliases = new HashMap<String, String>();

    SyncEntry() {
    }

    SyncEntry(String name, SyncState state, SyncRoute route, String owner, long timestamp) {
        this.name = name;
        this.state = state;
        this.route = route;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "SyncEntry{" + name + ", " + owner + ", " + state + ", " + route + ", " + aliases + '}';
    }
}
