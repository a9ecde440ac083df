/*
 * Holds one parsed cache entry: timestamp, package name, version, key and named divert rules.
 * DivertSyncManager matches entries by package name and picks the rule whose range covers a user's
 * bucket.
 */
package app.download.ipc;

import java.util.HashMap;

class CacheEntry {
    public long timestamp = 0;
    public String packageName;
    public String version;
    public String key;
    public HashMap<String, DivertRule> rules = new HashMap<String, DivertRule>();

    private static final String logTag = StringCrypto.decryptString("");

    static class DivertRule {
        public String name;
        public int minValue;
        public int maxValue;
        /**
         * Copied into the aliases of the SyncEntry that DivertSyncManager creates for this rule.
         */
        public HashMap<String, String> extras = new HashMap<String, String>();

        /**
         * The range is half-open. With min 0 and max 50, buckets 0 to 49 match and 50 does not, so
         * adjacent ranges 0–50 and 50–100 never both match.
         */
        public boolean covers(int date) {
            return date >= minValue && date < maxValue;
        }

        @Override
        public String toString() {
            return StringCrypto.decryptString("") + name + '\'' +
                   StringCrypto.decryptString("") + minValue +
                   StringCrypto.decryptString("") + maxValue +
                   StringCrypto.decryptString("") + extras + '}';
        }
    }

    @Override
    public String toString() {
        return StringCrypto.decryptString("") + timestamp +
               StringCrypto.decryptString("") + packageName + '\'' + StringCrypto.decryptString(
            "") + version + '\'' +
               StringCrypto.decryptString("") + key + '\'' + StringCrypto.decryptString(
            "") + rules + '}';
    }
}
