/*
 * Holds one Episode reference, possibly null, fixed when the container is built.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class EpisodeContainer {
    @Nullable
    private final Episode episode;

    @Nullable
    public final Episode getEpisode() {
        return this.episode;
    }

    public EpisodeContainer(@Nullable Episode episode) {
        this.episode = episode;
    }
}
