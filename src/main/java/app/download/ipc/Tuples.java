package app.download.ipc;

import kotlin.Pair;

/**
 * Makes key-value pairs, as Kotlin's {@code a to b}.
 */
public final class Tuples {
    private Tuples() {
    }

    public static <K, V> Pair<K, V> to(K key, V value) {
        return new Pair<>(key, value);
    }
}
