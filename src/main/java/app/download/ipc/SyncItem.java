package app.download.ipc;

/**
 * Holds one response item (key, action and payload) in public fields that callers set directly;
 * toString puts the key and payload in single quotes.
 */
class SyncItem {
    private static final String tag = StringCrypto.decryptString("");
    public SyncResponse.Action action;
    public String key;
    public String payload;

    @Override
    public String toString() {
        return StringCrypto.decryptString("") + key + '\'' +
                StringCrypto.decryptString("") + action +
                StringCrypto.decryptString("") + payload + '\'' +
                '}';
    }
}
