package app.download.ipc;

import java.util.List;

/**
 * Picks the list positions where the adapters insert a filler row (ad slot, banner): the first at
 * {@code first}, then one after every {@code interval} rows that follow it, at most {@code maxCount}
 * since the last {@link #reset()} (no cap with the two-argument constructor). The callback may insert
 * into the list at the position it is given; later positions allow for that row.
 */
public class ChunkedIterator {

    public interface StrideCallback {
        void onPosition(int position, int index);
    }

    private int first;
    private int interval;
    private final int maxCount;
    private int emitted;

    public ChunkedIterator(int first, int interval) {
        this(first, interval, -1);
    }

    public ChunkedIterator(int first, int interval, int maxCount) {
        this.first = first;
        this.interval = interval;
        this.maxCount = maxCount;
    }

    public void setRange(int first, int interval) {
        this.first = first;
        this.interval = interval;
    }

    public void reset() {
        emitted = 0;
    }

    public void forEachStrided(List<?> list, StrideCallback callback) {
        if (list == null || callback == null || first < 0 || interval <= 0) {
            return;
        }
        int position = first;
        int index = 0;
        while (position < list.size() && (maxCount < 0 || emitted < maxCount)) {
            int sizeBefore = list.size();
            callback.onPosition(position, index);
            emitted++;
            index++;
            // One row for each inserted filler, then interval rows of content.
            position += interval + (list.size() - sizeBefore);
        }
    }
}
