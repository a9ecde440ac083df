package app.download.ipc;

/**
 * A key and its value, as Kotlin's Pair; {@link Pairs}, {@link Tuples} make them and
 * {@link MapUtils} turns them into a map.
 */
public class MapEntry<K, V> {
    private final K first;
    private final V second;

    public MapEntry(K first, V second) {
        this.first = first;
        this.second = second;
    }

    public final K getFirst() {
        return first;
    }

    public final V getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
