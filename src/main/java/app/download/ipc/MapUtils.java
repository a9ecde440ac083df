package app.download.ipc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map from key-value pairs in their order, as Kotlin's {@code mapOf(...)}.
 */
public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(MapEntry<? extends K, ? extends V>... entries) {
        Map<K, V> map = new LinkedHashMap<>();
        if (entries != null) {
            for (MapEntry<? extends K, ? extends V> entry : entries) {
                if (entry != null) {
                    map.put(entry.getFirst(), entry.getSecond());
                }
            }
        }
        return map;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> toMap(MapEntry<? extends K, ? extends V>... entries) {
        return mapOf(entries);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> fromEntries(MapEntry<? extends K, ? extends V>... entries) {
        return mapOf(entries);
    }
}
