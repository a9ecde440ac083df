package app.download.ipc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class SyncAckProcessor {

    private static final String tag = StringCrypto.decryptString("");
    private final HashMap<String, SyncEntry> states;
    private final HashSet<String> syncedKeys;


    SyncAckProcessor(HashMap<String, SyncEntry> states, HashSet<String> syncedKeys) {
        this.states = states;
        this.syncedKeys = syncedKeys;
    }


    HashMap<String, EntryChange> processAcks(ArrayList<SyncItem> items) {
        HashMap<String, EntryChange> updates = new HashMap<>();
        for (SyncItem item : items) {
            String key = item.key;
            SyncEntry entry = states.get(key);
            if (entry == null) {
                EventLogger4Logs.logWarn(tag, StringCrypto.decryptString(""), key);
                continue;
            }
            if (entry.state != SyncState.JOIN_NOT_SYNCED &&
                    entry.state != SyncState.ABANDON_NOT_SYNCED) {
                EventLogger4Logs.logWarn(tag, StringCrypto.decryptString(""), key, entry.state);
                continue;
            }
            switch (item.action) {
                case ACK:
                    if (entry.state == SyncState.JOIN_NOT_SYNCED)
                        entry.state = SyncState.JOIN_AND_SYNCED;
                    else
                        entry.state = SyncState.ABANDON_AND_SYNCED;
                    updates.put(key, new EntryChange(entry, EntryChange.ChangeType.STATE_CHANGE));
                    break;
                case REJECT:
                    entry.state = SyncState.NONE;
                    updates.put(key, new EntryChange(entry, EntryChange.ChangeType.DELETE));
                    break;
                default:
                    break;
            }
        }
        return updates;
    }
}
