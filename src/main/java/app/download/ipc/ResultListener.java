package app.download.ipc;

import android.support.annotation.NonNull;

public interface ResultListener extends ItemCallback2 {

    void onStatus(@NonNull EpisodeBox event);

    void onResult(@NonNull BufferingEvent event);

}
