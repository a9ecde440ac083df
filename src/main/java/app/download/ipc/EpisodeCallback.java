package app.download.ipc;

public interface EpisodeCallback {
    void onEpisode(@NonNull EpisodeHolder episodeHolder);
}
