package app.download.ipc;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

/**
 * Builds a map from key-value pairs in their order, as Kotlin's {@code mapOf(...)}.
 */
public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... entries) {
        Map<K, V> map = new LinkedHashMap<>();
        if (entries != null) {
            for (Pair<? extends K, ? extends V> entry : entries) {
                if (entry != null) {
                    map.put(entry.getFirst(), entry.getSecond());
                }
            }
        }
        return map;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>... entries) {
        return mapOf(entries);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> fromEntries(Pair<? extends K, ? extends V>... entries) {
        return mapOf(entries);
    }
}
