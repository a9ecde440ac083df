package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

/**
 * Told which stored tasks were left unfinished, once the store has loaded them, so they can be resumed.
 */
public interface TaskSource {
    void onTasksLoaded(List<c> unfinishedTasks);
}
