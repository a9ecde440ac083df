package app.download.ipc;

import android.content.Context;

import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

/**
 * Set by AppDownloadHelper.init as the downloader's TaskSource: once the store has loaded its tasks,
 * the app downloads that were still running when the process ended are resumed.
 */
public class DefaultDownloadHandler implements TaskSource {

    @Override
    public void onTasksLoaded(List<c> unfinishedTasks) {
        Context context = DownloadManager2.getAppContext();
        if (context == null || unfinishedTasks == null) {
            return;
        }
        for (c task : unfinishedTasks) {
            // running states (see AppDownloadHelper.handleDownloadStatus); paused (-2) and failed tasks stay as they are
            if (task != null && task.ccl() > 0 && task.ccl() <= 8) {
                DownloadManager.getInstance(context).resumeTask(task.cce());
            }
        }
    }
}
