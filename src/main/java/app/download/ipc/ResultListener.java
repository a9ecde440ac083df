/*
 * Adds status and result callbacks to PlaybackSnapshotListener.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

public interface ResultListener extends PlaybackSnapshotListener {

    void onStatus(@NonNull EpisodeBox event);

    void onResult(@NonNull BufferingEvent event);

}
