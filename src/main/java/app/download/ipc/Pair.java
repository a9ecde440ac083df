package app.download.ipc;

/**
 * A key and its value under another name; see {@link MapEntry}. What {@link Pairs} and
 * {@link Tuples} make is one, so it goes wherever a MapEntry or KeyValue is asked for.
 */
public final class Pair<K, V> extends KeyValue<K, V> {
    public Pair(K first, V second) {
        super(first, second);
    }
}
