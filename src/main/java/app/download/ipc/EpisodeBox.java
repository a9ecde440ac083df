package app.download.ipc;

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
