/*
 * Assigns locally cached divert rules to a user. refresh reads cache entries and keeps as pending
 * those entries with no rule name among the known keys. It also deletes from the store each known
 * key that no entry names. divertAll then looks for pending entries whose package name is among
 * the given keys. For each one it hashes the user id with the entry version into a bucket and
 * selects the first rule covering that bucket. markSynced stores each selected rule as a new local
 * entry and removes its cache entry from pending. refresh must run first, since it sets userId and
 * store.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

class DivertSyncManager {
    /**
     * Keyed by entry key and guarded by locking on the map itself. refresh replaces its whole
     * contents.
     */
    private final HashMap<String, CacheEntry> pending = new HashMap<String, CacheEntry>();
    private String userId;
    private SyncDbWriter store;

    private static final String logTag = StringCrypto.decryptString("");

    void refresh(Context context, String sessionId, String vaid, ArrayList<String> keys) {
        long startTime = System.currentTimeMillis();
        // userId and store are set only here, so divertAll depends on an earlier refresh.
        userId = vaid;
        store = new SyncDbWriter(context,
            DatabaseHelper2.getInstance(context));

        ArrayList<String> entries;
        // A static flag chooses between the session-scoped listing and the general one.
        if (JobListener.useSessionList) {
            entries = CacheFileReader.readNames(context, sessionId);
        } else {
            entries = CacheFileReader.readNames(context);
        }
        // A null listing aborts before pending or the store is touched. An empty listing goes on
        // and deletes every known key: with keys [a, b] and no entries, both are removed.
        if (entries == null) {
            ErrorLogger.logWarn(logTag, StringCrypto.decryptString(""));
            return;
        }

        HashMap<String, CacheEntry> parsed = new HashMap<String, CacheEntry>();
        HashMap<String, CacheEntry> newPending = new HashMap<String, CacheEntry>();
        for (String name : entries) {
            CacheEntry entry = null;
            try {
                entry = CacheFileReader.parseEntry(name);
            } catch (JSONException e) {
                ErrorLogger.logError(logTag, StringCrypto.decryptString(""), name, e.getMessage());
            }
            // Entries that fail to parse are logged and skipped. Entries sharing a key overwrite
            // one another, and the last one read wins.
            if (entry != null) parsed.put(entry.key, entry);
        }
        // An entry stays pending only if none of its rule names is already known. With rules {r1,
        // r2} and keys holding r2, the entry is dropped.
        for (String key : parsed.keySet()) {
            CacheEntry entry = parsed.get(key);
            boolean found = false;
            for (String rule : entry.rules.keySet()) {
                if (keys.contains(rule)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                newPending.put(key, entry);
            }
        }
        // The map is swapped under the lock, so the lookups in divertAll see either the old set or
        // the new one.
        synchronized (this.pending) {
            this.pending.clear();
            this.pending.putAll(newPending);
        }

        // Removal checks every parsed entry, not just the pending ones. A known key is kept as
        // long as any cached entry still names it.
        ArrayList<String> removals = new ArrayList<String>();
        for (String key : keys) {
            boolean found = false;
            for (String k : parsed.keySet()) {
                if (parsed.get(k).rules.containsKey(key)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                removals.add(key);
            }
        }
        if (!removals.isEmpty()) {
            store.deleteByKeys(removals);
        }

        EventLogger4.report(StringCrypto.decryptString(""),
            System.currentTimeMillis() - startTime);
    }

    /**
     * Here the keys are compared with entry package names. The method returns the union of the
     * rule names selected for them and persists them only when that union is non-empty.
     */
    HashSet<String> divertAll(ArrayList<String> keys) {
        HashSet<String> result = new HashSet<String>();
        ErrorLogger.logDebug(
            logTag, StringCrypto.decryptString(""),
            keys.toString());
        for (String key : keys) {
            if (isDiverted(key)) {
                HashSet<String> m = collectMatches(userId, key);
                result.addAll(m);
            } else {
                continue;
            }
        }
        if (!result.isEmpty()) {
            markSynced(result);
        }
        return result;
    }

    private boolean isDiverted(String key) {
        synchronized (pending) {
            Set<String> entries = pending.keySet();
            for (String entry : entries) {
                if (TextUtils.equals(pending.get(entry).packageName, key)) {
                    return true;
                }
            }
            return false;
        }
    }

    private HashSet<String> collectMatches(String user, String key) {
        ErrorLogger.logInfo(logTag,
            StringCrypto.decryptString(""), user, key);
        HashSet<String> result = new HashSet<String>();
        synchronized (pending) {
            Set<String> entries = pending.keySet();
            for (String entry : entries) {
                CacheEntry value = pending.get(entry);
                if (!TextUtils.equals(value.packageName, key)) continue;

                // The bucket depends on user and version only, so a user keeps the same bucket
                // until the entry version changes.
                int bucket = bucketOf(user, value.version);
                ErrorLogger.logDebug(logTag,
                    StringCrypto.decryptString(""), value,
                    bucket);
                Set<String> rules = value.rules.keySet();
                for (String rule : rules) {
                    CacheEntry.DivertRule v = value.rules.get(rule);
                    // At most one rule per entry is taken: the first covering one in HashMap
                    // iteration order. When ranges overlap, which rule wins is not fixed.
                    if (v.covers(bucket)) {
                        ErrorLogger.logInfo(logTag, StringCrypto.decryptString(""), rule);
                        result.add(rule);
                        break;
                    }
                }
            }
            return result;
        }
    }

    /**
     * Each selected rule becomes a new JOIN_NOT_SYNCED entry routed LOCAL_DIVERT, with the rule's
     * extras as aliases. The whole cache entry then leaves pending, so it is not diverted again
     * before the next refresh. If two entries select the same rule name, the later one overwrites
     * the earlier in syncing.
     */
    private void markSynced(HashSet<String> keys) {
        ErrorLogger.logDebug(
            logTag, StringCrypto.decryptString(""),
            keys.toString());
        long time = System.currentTimeMillis();

        HashMap<String, SyncDiff> syncing = new HashMap<String, SyncDiff>();
        HashSet<String> removePending = new HashSet<String>();

        synchronized (pending) {
            Set<String> entries = pending.keySet();
            for (String entry : entries) {
                CacheEntry value = pending.get(entry);
                Set<String> rules = value.rules.keySet();
                for (String rule : rules) {
                    if (!keys.contains(rule)) continue;

                    CacheEntry.DivertRule v = value.rules.get(rule);
                    SyncEntry item = new SyncEntry(
                        rule, SyncState.JOIN_NOT_SYNCED, SyncRoute.LOCAL_DIVERT, value.packageName,
                        time);
                    item.aliases.putAll(v.extras);

                    syncing.put(rule, new SyncDiff(item, SyncDiff.ChangeType.NEW));
                    removePending.add(entry);
                }
            }

            // Entries are removed after the loop, because removing them while iterating the key
            // set would throw ConcurrentModificationException.
            for (String entry : removePending) {
                pending.remove(entry);
            }
        }

        // The commit runs outside the lock, so the database write does not block other users of
        // pending.
        store.commitDiffs(syncing);
    }

    /**
     * Joins the user id, a separator and the version, then maps the string hash through abs and %
     * 100. A hash of -1234 becomes 1234, which gives bucket 34.
     */
    private static int bucketOf(String vaid, String version) {
        int i = (vaid + StringCrypto.decryptString("") + version).hashCode();
        return Math.abs(i) % 100;
    }
}
