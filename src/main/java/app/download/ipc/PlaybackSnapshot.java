/*
 * Immutable value holding an optional Episode, an enabled flag and a retry count, all fixed at
 * construction and returned by plain getters.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class PlaybackSnapshot {

    @Nullable
    private final Episode source;

    private final boolean enabled;

    /**
     * Stored exactly as given; no range is checked.
     */
    private final int retryCount;

    public PlaybackSnapshot(@Nullable Episode source, boolean enabled, int retryCount) {
        this.source = source;
        this.enabled = enabled;
        this.retryCount = retryCount;
    }

    @Nullable
    public final Episode getSource() {
        return this.source;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
