/*
 * Immutable wrapper around one Episode, which may be null when created.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class EpisodeWrapper {
    @Nullable
    private final Episode episode;

    @Nullable
    public final Episode getEpisode() {
        return this.episode;
    }

    public EpisodeWrapper(@Nullable Episode episode) {
        this.episode = episode;
    }
}
