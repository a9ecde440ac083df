/*
 * Immutable carrier for one nullable Episode, set once in the constructor.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class EpisodeCarrier {
    @Nullable
    private final Episode episode;

    @Nullable
    public final Episode getEpisode() {
        return this.episode;
    }

    public EpisodeCarrier(@Nullable Episode episode) {
        this.episode = episode;
    }
}
