package app.download.ipc;

public interface PlaybackSnapshotListener {
    void onItem(@NonNull PlaybackSnapshot playbackSnapshot);
}
