/*
 * Callback interface handed a non-null EpisodeHolder through onEpisode.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

public interface EpisodeCallback {
    void onEpisode(@NonNull EpisodeHolder episodeHolder);
}
