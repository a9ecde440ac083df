package app.download.ipc;

public interface ResultListener extends PlaybackSnapshotListener {

    void onStatus(@NonNull2 EpisodeBox event);

    void onResult(@NonNull2 BufferingEvent event);

}
