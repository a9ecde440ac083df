/*
 * Maps the visible slice of a list and calls attach once for each distinct mapped value. The
 * values already attached are kept in seen across calls for the life of the instance and are
 * compared with equals through List.contains.
 */
package app.download.ipc;

import java.util.ArrayList;
import java.util.List;

public class UniqueItemMapper<T, U> {
    private List<U> seen = new ArrayList<>();
    private Mapper<T, U> mapper;

    public UniqueItemMapper(Mapper<T, U> mapper) {
        this.mapper = mapper;
    }

    public void mapRange(List<T> items, int firstVisible, int lastVisible) {
        if (mapper == null || items == null) return;

        List<T> range = new ArrayList<>();
        // The inclusive range is copied only when both ends are valid: first 2 and last 4 copy
        // items 2 to 4, while a last index past the list or a negative first copies nothing.
        if (lastVisible < items.size() && firstVisible >= 0 && lastVisible + 1 > firstVisible) {
            range.addAll(items.subList(firstVisible, lastVisible + 1));
        }

        for (T item : range) {
            U result = mapper.map(item);
            // Null results and values already attached are skipped.
            if (result != null && !seen.contains(result)) {
                mapper.attach(item, result);
                seen.add(result);
            }
        }
    }

    public interface Mapper<T, U> {
        U map(T item);
        void attach(T item, U mapped);
    }
}
