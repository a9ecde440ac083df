/*
 * Process-wide singleton holding two in-memory tables: report records keyed by an id, and download
 * records keyed by a session id. putRequest registers a record. runRequest later removes it, logs
 * a show event and tries to open an app, logging a click or cancel event when that throws.
 * reportMatch logs an event when another registered id shares the given start time. addTask and
 * removeTask track sessions; removal stores the record in PopupManager's history and logs an end
 * event.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.downloadlib.a.b.a;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingTaskManager {
    private static PendingTaskManager instance;
    /**
     * Pending report records by id; each entry is removed when it is run.
     */
    private Map<String, ReportRecord> requests = new HashMap<>();
    /**
     * Created lazily by addTask, so it stays null until the first task is added.
     */
    private Map<String, DownloadRecord> tasks;

    private PendingTaskManager() {
    }

    public static PendingTaskManager getInstance() {
        if (instance == null) {
            synchronized (PendingTaskManager.class) {
                if (instance == null) {
                    instance = new PendingTaskManager();
                }
            }
        }
        return instance;
    }

    private boolean hasRequest(String id) {
        return requests.containsKey(id);
    }

    /**
     * A null record, or one with an empty event name, removes any existing entry instead of being
     * stored.
     */
    public void putRequest(String id, ReportRecord record) {
        if (record == null || TextUtils.isEmpty(record.getEventName())) {
            requests.remove(id);
        } else {
            requests.put(id, record);
        }
    }

    private ReportRecord takeRequest(String id) {
        ReportRecord record = requests.get(id);
        if (record != null) {
            requests.remove(id);
        }
        return record;
    }

    /**
     * Does nothing for unknown ids. The record is taken out first, so one put runs at most once.
     * The show event is logged before openApp, so it is logged even when opening fails.
     */
    public void runRequest(Context context, String id) {
        if (hasRequest(id)) {
            ReportRecord record = takeRequest(id);
            if (record != null) {
                try {
                    reportShow(record);
                    AppOpener.openApp(context, record.getEventName(), id);
                } catch (a e) {
                    // When the caught exception's a() returns 1 or 2, a click event is logged and
                    // the listener receives a failure. That failure maps start time to create
                    // time, end time to total bytes and extra to retry count, with c() as the last
                    // argument. Any other value logs a cancel event.
                    switch (e.a()) {
                        case 1:
                        case 2:
                            reportClick(record);
                            DownloadManagerConfig.getListener()
                                    .onTaskFailed(context,
                                    new DownloadInfo.Builder()
                                            .setCreateTime(record.getStartTime())
                                            .setTotalBytes(record.getEndTime())
                                            .setUrlInfo(new ReportRecord(record.getEventName(), record.getEventValue(), record.getEventParams()))
                                            .setRetryCount(record.getExtra())
                                            .build(), null, null,
                                    e.c());
                            break;
                        default:
                            reportCancel(record);
                            break;
                    }
                }
            }
        }
    }

    private void reportShow(ReportRecord record) {
        sendEvent(record, StringCrypto.decryptString(""));
    }

    private void reportClick(ReportRecord record) {
        sendEvent(record, StringCrypto.decryptString(""));
    }

    private void reportCancel(ReportRecord record) {
        sendEvent(record, StringCrypto.decryptString(""));
    }

    /**
     * Returns early when id is itself registered. Otherwise it stops at the first record whose
     * start time equals startTime, and logs only if that entry's key differs from id. The logged
     * extra maps id to the key. If several records share the start time, only the one the HashMap
     * yields first is considered.
     */
    public void reportMatch(String id, long startTime) {
        try {
            if (requests != null && requests.size() > 0) {
                if (hasRequest(id)) return;

                for (Map.Entry<String, ReportRecord> entry : requests.entrySet()) {
                    String matchId = entry.getKey();
                    ReportRecord record = entry.getValue();
                    if (record != null && startTime == record.getStartTime()) {
                        if (!TextUtils.equals(id, matchId)) {
                            JSONObject extra = new JSONObject();
                            extra.put(id, matchId);
                            sendEventWithExtra(record, StringCrypto.decryptString(""), extra);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Attaches the extra JSON of the stored download info for the record's start time when such
     * info exists, otherwise null.
     */
    private void sendEvent(ReportRecord record, String eventName) {
        if (record == null) return;
        DownloadTaskRecord info = DownloadInfoReader.loadDownloadInfo(record.getStartTime());
        JSONObject extra = null;
        if (info != null) extra = info.getExtra();
        DownloadEvents.logEventWithFlags(StringCrypto.decryptString(""), eventName, true, record.getStartTime(), record.getExtra(), record.getEndTime(), extra, 2);
    }

    private void sendEventWithExtra(ReportRecord record, String eventName, JSONObject extra) {
        if (record == null) return;
        DownloadEvents.logEventWithFlags(StringCrypto.decryptString(""), eventName, true, record.getStartTime(), record.getExtra(), record.getEndTime(), extra, 2);
    }

    /**
     * Ignores empty session ids. A second call with the same session id replaces the earlier
     * record.
     */
    public void addTask(long event, long adId, String url, String deviceId, String sessionId) {
        if (TextUtils.isEmpty(sessionId)) return;
        if (tasks == null)
            tasks = new HashMap<>();
        tasks.put(sessionId, new DownloadRecord(0, event, adId, sessionId, deviceId, url, ""));
    }

    /**
     * Empty or unknown ids are ignored. The removed record gets a fresh timestamp before it goes
     * into history and is reported.
     */
    public void removeTask(String taskId) {
        if (tasks == null || TextUtils.isEmpty(taskId)) return;
        if (tasks.containsKey(taskId)) {
            DownloadRecord task = tasks.remove(taskId);
            task.updateTimestamp();
            PopupManager.getInstance().addHistory(task);
            reportTaskEnd(task);
            tasks.remove(taskId);
        }
    }

    private void reportTaskEnd(DownloadRecord task) {
        // Records with a zero or negative fileSize are not reported; fileSize also serves as the
        // key for loading the stored info.
        if (task.fileSize <= 0) return;
        DownloadTaskRecord info = DownloadInfoReader.loadDownloadInfo(task.fileSize);
        JSONObject extra = null;
        if (info != null) extra = info.getExtra();
        else extra = new JSONObject();
        try {
            // Puts the value 4 under a decrypted key, on a new empty object when no stored info
            // exists.
            extra.putOpt(StringCrypto.decryptString(""), 4);
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        DownloadEvents.logEventWithFlags(DownloadManagerConfig.getDeviceId(), StringCrypto.decryptString(""), true, task.fileSize, task.url, task.freeSpace, extra, 2);
    }
}
