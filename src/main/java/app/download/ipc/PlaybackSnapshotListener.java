/*
 * Single-method listener handed a non-null PlaybackSnapshot through onItem.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

public interface PlaybackSnapshotListener {
    void onItem(@NonNull PlaybackSnapshot playbackSnapshot);
}
