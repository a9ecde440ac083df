/*
 * Callback contract handed to a task store through setTaskCallback in DownloadTaskManager2: one
 * method per lifecycle event, each taking a c value, and the three WithSetting variants also an a
 * value.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

public interface DownloadTaskListener {
    void onStarted(c task);

    void onStartedWithSetting(c task, a exception);

    void onPaused(c task);

    void onCanceled(c task);

    void onCompleted(c task);

    void onFailed(c task);

    void onFailedWithSetting(c task, a exception);

    void onRetry(c task);

    void onRetryWithSetting(c task, a exception);

    void onProgress(c task);

    void onSuccess(c task);
}
