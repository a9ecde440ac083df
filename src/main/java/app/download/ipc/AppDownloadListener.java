package app.download.ipc;

import android.content.Context;

import com.ss.android.socialbase.downloader.segment.c;

/**
 * A caller's listener of an app download's events (AppDownloadHelper turns it into the task's
 * TaskEventListener): the task's state, its set-up, its log lines and whether to retry.
 */
public interface AppDownloadListener {
    void onStatus(c task);

    void init(Context context, String message);

    void onLog(int event, String message, int status, long value);

    void onLog(int event, String packageName, String message, String extra);

    boolean handleResult(boolean retrying);

    String getName();
}
