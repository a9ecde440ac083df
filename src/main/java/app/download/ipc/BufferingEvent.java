/*
 * Immutable EventBus event holding the possibly null episode that PlayerManager's onEnd engine
 * callback posts.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class BufferingEvent {
    @Nullable
    private final Episode item;

    public BufferingEvent(@Nullable Episode item) {
        this.item = item;
    }

    @Nullable
    public final Episode getItem() {
        return this.item;
    }
}
