/*
 * Handles changed keys by moving PREFETCH entries owned by those keys into a not-synced state, and
 * reports each move as a SyncDiff keyed by the entry key. Entries in the caller's map are changed
 * in place, and the synced-key set is only read. The returned map is the list of changes for the
 * caller to act on.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class PrefetchProcessor {
    private static final String tag = StringCrypto.decryptString("");
    private final HashMap<String, SyncEntry> states;
    private final HashSet<String> syncedKeys;

    PrefetchProcessor(HashMap<String, SyncEntry> states, HashSet<String> syncedKeys) {
        this.states = states;
        this.syncedKeys = syncedKeys;
    }

    // Moves prefetched entries owned by a changed key to a not-synced state, depending on their policy.
    HashMap<String, SyncDiff> processPrefetch(ArrayList<String> changedKeys) {
        HashMap<String, SyncDiff> updates = new HashMap<>();
        ErrorLogger.logDebug(tag, StringCrypto.decryptString(""), states.toString());
        for (String item : changedKeys) {
            boolean modify;
            // Each changed key triggers a full scan of the entries, so the cost is the number of
            // changed keys times the number of entries.
            for (String key : states.keySet()) {
                modify = false;
                SyncEntry entry = states.get(key);
                if (entry.state != SyncState.PREFETCH)
                    continue;
                if (TextUtils.equals(entry.owner, item)) {
                    // CHANGE_TOLERABLE always becomes JOIN_NOT_SYNCED. CONSISTENT_EXPERIENCE
                    // becomes ABANDON_NOT_SYNCED when the owner key is already synced, and
                    // JOIN_NOT_SYNCED otherwise. Any other route is left alone and produces no
                    // diff.
                    if (entry.route == SyncRoute.CHANGE_TOLERABLE) {
                        entry.state = SyncState.JOIN_NOT_SYNCED;
                        modify = true;
                    } else if (entry.route == SyncRoute.CONSISTENT_EXPERIENCE) {
                        if (syncedKeys.contains(item))
                            entry.state = SyncState.ABANDON_NOT_SYNCED;
                        else
                            entry.state = SyncState.JOIN_NOT_SYNCED;
                        modify = true;
                    }

                }
                if (modify) {
                    // A moved entry is no longer PREFETCH, so a duplicate changed key skips it,
                    // and each entry yields at most one diff.
                    updates.put(key, new SyncDiff(entry, SyncDiff.ChangeType.STATE_CHANGE));
                }
            }

        }
        return updates;
    }
}
