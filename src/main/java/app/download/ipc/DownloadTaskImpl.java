package app.download.ipc;

import android.content.Context;

/**
 * The notification listener AppDownloadHelper gives an app download that shows its progress: its
 * notification is the caller's DownloadTask3, or a DownloadNotification made for the task.
 */
public class DownloadTaskImpl extends DownloadStatusHandler {
    private Context context;
    private int downloadId;
    private String title;
    private String savePath;
    private String fileName;
    private String extra;
    private DownloadTask3 record;

    public DownloadTaskImpl(DownloadTask3 record) {
        this.record = record;
    }

    public DownloadTaskImpl(Context context, int downloadId, String title, String savePath, String fileName, String extra) {
        this.context = context.getApplicationContext();
        this.downloadId = downloadId;
        this.title = title;
        this.savePath = savePath;
        this.fileName = fileName;
        this.extra = extra;
    }

    @Override
    protected DownloadTask3 createRecord() {
        if (record != null) {
            return record;
        }
        return new DownloadNotification(context, downloadId, title, savePath, fileName, extra);
    }
}
