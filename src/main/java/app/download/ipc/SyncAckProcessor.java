/*
 * Applies acknowledgements to the caller's state map by matching each SyncItem to an entry by key.
 * Only entries waiting in JOIN_NOT_SYNCED or ABANDON_NOT_SYNCED, the states PrefetchProcessor
 * assigns, are changed. Each change is returned as a SyncDiff keyed by entry key.
 */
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


    HashMap<String, SyncDiff> processAcks(ArrayList<SyncItem> items) {
        HashMap<String, SyncDiff> updates = new HashMap<>();
        for (SyncItem item : items) {
            String key = item.key;
            SyncEntry entry = states.get(key);
            // Unknown keys and entries that are not waiting are logged and skipped with no diff,
            // so a repeated ack for an already synced entry changes nothing.
            if (entry == null) {
                ErrorLogger.logWarn(tag, StringCrypto.decryptString(""), key);
                continue;
            }
            if (entry.state != SyncState.JOIN_NOT_SYNCED &&
                    entry.state != SyncState.ABANDON_NOT_SYNCED) {
                ErrorLogger.logWarn(tag, StringCrypto.decryptString(""), key, entry.state);
                continue;
            }
            switch (item.action) {
                case ACK:
                    // ACK keeps the join or abandon decision: JOIN_NOT_SYNCED becomes
                    // JOIN_AND_SYNCED and ABANDON_NOT_SYNCED becomes ABANDON_AND_SYNCED.
                    if (entry.state == SyncState.JOIN_NOT_SYNCED)
                        entry.state = SyncState.JOIN_AND_SYNCED;
                    else
                        entry.state = SyncState.ABANDON_AND_SYNCED;
                    updates.put(key, new SyncDiff(entry, SyncDiff.ChangeType.STATE_CHANGE));
                    break;
                case REJECT:
                    // The entry stays in the state map with NONE; the DELETE diff leaves removal
                    // to the caller. Any other action changes nothing and adds no diff.
                    entry.state = SyncState.NONE;
                    updates.put(key, new SyncDiff(entry, SyncDiff.ChangeType.DELETE));
                    break;
                default:
                    break;
            }
        }
        return updates;
    }
}
