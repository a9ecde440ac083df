/*
 * Immutable holder for one optional Episode, set in the constructor and returned unchanged by
 * getSource.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class SourceHolder {

    @Nullable
    private final Episode source;

    public SourceHolder(@Nullable Episode source) {
        this.source = source;
    }

    @Nullable
    public final Episode getSource() {
        return this.source;
    }
}
