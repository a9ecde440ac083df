package app.download.ipc;

import android.support.annotation.NonNull;

public interface ItemCallback2 {
    void onItem(@NonNull PlaybackSnapshot playbackSnapshot);
}
