package app.download.ipc;

/**
 * A key and its value under another name; see {@link MapEntry}.
 */
public class KeyValue<K, V> extends MapEntry<K, V> {
    public KeyValue(K first, V second) {
        super(first, second);
    }
}
