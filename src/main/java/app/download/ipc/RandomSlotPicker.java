/*
 * Hands out random slot numbers from 0 to slotCount-1 with no repeats until every slot has been
 * used. The used slots are kept as a bit mask, stored through AppPrefs under the given key.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import java.util.Random;

public class RandomSlotPicker {
    @NonNull
    private final String key;
    private final int slotCount;

    public RandomSlotPicker(@NonNull String key, int count) {
        this.key = key;
        // Each slot is one bit of a long, so the count is clamped to 1..64; e.g. 0 becomes 1 and
        // 100 becomes 64.
        this.slotCount = Math.min(Math.max(count, 1), 64);
    }

    // Picks a random slot not used yet and marks it as used; once every slot was used, all are freed again.
    public int pick() {
        long usedSlots = AppPrefs.getKeyedTime(this.key);
        int chosen = 0;
        int freeCount = 0;
        for (int slot = 0; slot < this.slotCount; slot++) {
            if ((usedSlots & (1L << slot)) == 0L) {
                freeCount++;
            }
        }
        if (freeCount == 0) {
            // Resetting freeCount keeps the nextInt bound positive, since nextInt(0) would throw.
            freeCount = this.slotCount;
            usedSlots = 0L;
        }
        // remaining selects the n-th free slot; e.g. with three slots and mask 0b101 only slot 1
        // is free, so freeCount is 1, remaining is 0 and slot 1 is chosen.
        int remaining = new Random().nextInt(freeCount);
        for (int slot = 0; slot < this.slotCount; slot++) {
            long bit = 1L << slot;
            if ((usedSlots & bit) == 0L) {
                if (remaining == 0) {
                    chosen = slot;
                    usedSlots |= bit;
                    break;
                }
                remaining--;
            }
        }
        // Persisting the mask lets a later call, even from a new instance with the same key, see
        // the used slots.
        AppPrefs.setKeyedTime(this.key, usedSlots);
        return chosen;
    }
}
