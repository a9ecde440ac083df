/*
 * Reacts to two download status codes by logging, reporting and notifying the listeners registered
 * with TaskManager. For -1 with an error, it reads an event value from the segment's extra JSON.
 * When that value is positive, it reports the truncated error message and may register the segment
 * for cleanup, then notifies failure listeners. For -3 it saves and reports the task info and
 * notifies retry listeners. Other statuses are ignored, and any exception is reported rather than
 * thrown.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

import org.json.JSONObject;

public class DownloadStatusListener implements DownloadResultCallback {

    @Override
    public void onStatusChanged(c segment, a e, int status) {
        if (segment == null) {
            return;
        }
        try {
            switch (status) {
                case -1: {
                    if (e != null) {
                        // A missing extra string skips the report but still logs and notifies. A
                        // malformed JSON string throws, is caught below, and skips the listeners.
                        String extra = segment.ccq();
                        if (!TextUtils.isEmpty(extra)) {
                            long eventValue = AppOpener.readLong(new JSONObject(extra), StringCrypto.decryptString(""));
                            if (eventValue > 0) {
                                // The message length limit comes from settings and is 170 when
                                // unset.
                                int max = DownloadManagerConfig.getSettings()
                                        .optInt(StringCrypto.decryptString(""), 170);
                                String errorMsg = AppOpener.truncate(e.getMessage(), max);
                                ReportManager.getInstance()
                                        .reportWithExtra(eventValue, e.a(), errorMsg, segment.cmk());
                                if (AppOpener.isRetryable(e)) {
                                    recordDownload(segment);
                                }
                            }
                        }
                        DebugLog.debug(StringCrypto.decryptString("") + e.a() +
                                StringCrypto.decryptString("") + e.b());
                        notifyFailureListeners(segment, e, "");
                    }
                }
                break;

                case -3: {
                    // When coq() is true, the method returns before reporting or notifying anyone.
                    if (segment.coq()) {
                        return;
                    }
                    String extra = segment.ccq();
                    if (!TextUtils.isEmpty(extra)) {
                        long eventValue = AppOpener.readLong(new JSONObject(extra), StringCrypto.decryptString(""));
                        if (eventValue > 0) {
                            ReportManager.getInstance().saveTaskInfo(segment, eventValue);
                            ReportManager.getInstance().reportById(eventValue);
                        }
                    }
                    notifyRetryListeners(segment, "");
                }
                break;
            }
        } catch (Exception exception) {
            ErrorReporter2.report(exception);
        }
    }

    private void notifyFailureListeners(c info, a e, String message) {
        for (DownloadEventListener listener : TaskManager.getInstance().getListeners()) {
            listener.onFailure(info, e, message);
        }
    }

    private void notifyRetryListeners(c segment, String reason) {
        for (DownloadEventListener listener : TaskManager.getInstance().getListeners()) {
            listener.onRetry(segment, reason);
        }
    }

    private void recordDownload(c info) {
        if (DownloadManagerConfig.getSettings()
                .optInt(StringCrypto.decryptString(""), 0) == 0) {
            return;
        }
        CleanupRegistry.getInstance().register(info);
    }
}
