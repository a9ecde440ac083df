package app.download.ipc;

public interface ResultListener extends ItemCallback2 {

    void onStatus(@NonNull2 EpisodeBox event);

    void onResult(@NonNull2 BufferingEvent event);

}
