package app.download.ipc;

import kotlin.Pair;

/**
 * Makes key-value pairs, as Kotlin's {@code a to b}.
 */
public final class Pairs {
    private Pairs() {
    }

    public static <K, V> Pair<K, V> of(K key, V value) {
        return new Pair<>(key, value);
    }

    public static <K, V> Pair<K, V> pair(K key, V value) {
        return new Pair<>(key, value);
    }
}
