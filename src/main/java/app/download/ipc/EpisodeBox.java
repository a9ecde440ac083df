/*
 * Immutable box carrying one Episode, which may be null, as a single object.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class EpisodeBox {
    @Nullable
    private final Episode episode;

    public EpisodeBox(@Nullable Episode episode) {
        this.episode = episode;
    }

    @Nullable
    public final Episode getEpisode() {
        return this.episode;
    }
}
