package app.download.ipc;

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
