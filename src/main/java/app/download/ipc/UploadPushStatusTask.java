package app.download.ipc;

import com.daltedex.lamech.common.analyze.AnalyzeTask;
import com.daltedex.lamech.common.log.TLog;
import com.google.gson.Gson;

/**
 * Uploads one push record (a push received, shown or clicked) on the analyze thread. The push status server
 * is not reachable from here: the record is written to the log only.
 */
public class UploadPushStatusTask extends AnalyzeTask {
    private static final String TAG = "UploadPushStatus";
    private final PushRecord record;

    public UploadPushStatusTask(PushRecord record) {
        this.record = record;
    }

    public PushRecord getRecord() {
        return record;
    }

    @Override
    public void run() {
        if (record == null || !record.isValid()) {
            return;
        }
        TLog.d(TAG, new Gson().toJson(record));
    }
}
