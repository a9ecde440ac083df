/*
 * Wraps a single nullable Episode that cannot change after construction.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class EpisodeHolder {
    @Nullable
    private final Episode episode;

    public EpisodeHolder(@Nullable Episode episode) {
        this.episode = episode;
    }

    @Nullable
    public final Episode getEpisode() {
        return this.episode;
    }
}
