package app.download.ipc;

import java.util.Map;
import kotlin.Pair;

/**
 * Builds a map from key-value pairs; the same as {@link MapUtils}.
 */
public final class Maps {
    private Maps() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>... entries) {
        return MapUtils.mapOf(entries);
    }
}
