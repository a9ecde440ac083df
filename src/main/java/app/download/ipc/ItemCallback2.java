package app.download.ipc;

public interface ItemCallback2 {
    void onItem(@NonNull PlaybackSnapshot playbackSnapshot);
}
