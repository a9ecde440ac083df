/*
 * Stores download task records as JSON in shared preferences keyed by their start time, edits
 * them, and turns them into events through DownloadEvents.logEventWithFlags. saveRecord writes a
 * record, and updateRecord and applyValues merge ContentValues into it. scheduleSend runs a
 * SendTask that reports a state-1 record, marks it state 2 and polls sendWithRetry until
 * AppOpener.canOpen accepts it. onProgress runs a FlushTask that sweeps every stored record
 * through expireRecord. inFlight holds the categories being polled so reportFinished skips them,
 * and sending drops flushes while a SendTask runs. All writes use apply, so they reach storage
 * asynchronously.
 */
package app.download.ipc;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.segment.c;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager implements ProgressListener {

    /**
     * Lazily created, guarded by the synchronized getInstance.
     */
    private static ReportManager instance;
    /**
     * Runs record writes, sends and flushes, several at once.
     */
    private ExecutorService cachedPool;
    /**
     * One thread, so content hashes are written in submission order.
     */
    private ExecutorService singlePool;
    /**
     * Written from pool threads and read by reportFinished callers, hence a concurrent set. Two
     * records with the same category share one entry, and whichever poll ends first removes it.
     */
    private Set<String> inFlight;
    /**
     * Volatile so that onProgress on any thread sees the value a SendTask sets.
     */
    private volatile boolean sending;

    private ReportManager() {
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
        sending = false;
        inFlight = new CopyOnWriteArraySet<String>();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ReportManager getInstance() {

        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    /**
     * 入库
     */
    public void saveRecord(final DownloadTaskRecord record) {

        // The start time is the storage key, so a record without a positive start time cannot be
        // stored and is dropped.
        if (record == null || record.getStartTime() <= 0) {
            return;
        }
        // A second record with the same start time overwrites the first.
        final String key = String.valueOf(record.getStartTime());
        // The write runs on a pool thread, so a read right after saveRecord returns may not yet
        // see it.
        cachedPool.submit(new Runnable() {
            @Override
            public void run() {
                DownloadManagerConfig.getAppContext()
                        .getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE)
                        .edit()
                        .putString(key, record.toJson().toString())
                        .apply();
            }
        });
    }

    /**
     * Packs seven values from the task and a constant 1 into a JSON string under one ContentValues
     * key, then hands it to updateRecord; any exception is swallowed and nothing is written.
     */
    public static void saveTaskInfo(c task, long id) {

        try {

            final ContentValues cv = new ContentValues();
            JSONObject info = new JSONObject();
            info.put(StringCrypto.decryptString(""), task.ccd());
            info.put(StringCrypto.decryptString(""), task.cci());
            info.put(StringCrypto.decryptString(""), task.coy());
            info.put(StringCrypto.decryptString(""), task.coz());
            info.put(StringCrypto.decryptString(""), task.cpk());
            info.put(StringCrypto.decryptString(""), task.cob());
            info.put(StringCrypto.decryptString(""), task.cmk());
            info.put(StringCrypto.decryptString(""), 1);
            cv.put(StringCrypto.decryptString(""), info.toString());
            updateRecord(String.valueOf(id), cv);
        } catch (Exception e) {
        }
    }

    /**
     * 更新已保存的记录
     */

    public static void updateRecord(final String id, ContentValues cv) {

        // A null or empty id or null values leaves storage untouched.
        if (TextUtils.isEmpty(id) || cv == null) {
            return;
        }

        try {
            SharedPreferences preferences = DownloadManagerConfig.getAppContext()
                    .getSharedPreferences(StringCrypto.decryptString(""),
                            Context.MODE_PRIVATE);
            // A missing key yields "", so updates only change records that already exist.
            String result = preferences.getString(id, "");
            if (!TextUtils.isEmpty(result)) {
                DownloadTaskRecord record = DownloadTaskRecord.fromJson(new JSONObject(result));
                // Records that are not enabled are read but never rewritten.
                if (record.isEnabled()) {
                    applyValues(record, cv);
                    preferences
                            .edit()
                            .putString(id, record.toJson().toString())
                            .apply();

                }
            }
        } catch (Exception e) {
            // A parse or merge failure is logged and the stored record stays as it was.
            ErrorReporter2.logError(e);
        }
    }

    /**
     * Copies each field only when it is present and non-zero or non-empty, so a ContentValues can
     * change some fields and leave the rest; for example, values holding only end time 500 set
     * endTime to 500 and nothing else. A zero can never clear a time.
     */
    private static void applyValues(DownloadTaskRecord record, ContentValues cv) throws JSONException {
        if (record == null || cv == null) {
            return;
        }

        Long value = cv.getAsLong(StringCrypto.decryptString(""));
        if (value != null && value != 0) {
            record.setEndTime(value);
        }

        value = cv.getAsLong(StringCrypto.decryptString(""));
        if (value != null && value != 0) {
            record.setStartTime(value);
        }

        String tag = cv.getAsString(StringCrypto.decryptString(""));
        if (!TextUtils.isEmpty(tag)) {
            record.setName(tag);
        }

        String category = cv.getAsString(StringCrypto.decryptString(""));
        if (!TextUtils.isEmpty(category)) {
            record.setCategory(category);
        }

        // 标志为1时直接替换extra，否则先合并原有extra
        int overwrite = 0;
        // A flag of exactly 1 replaces the extra; a missing flag or any other value merges.
        Integer flag = cv.getAsInteger(StringCrypto.decryptString(""));
        if (flag != null && flag == 1) {
            overwrite = 1;
        }
        tag = cv.getAsString(StringCrypto.decryptString(""));
        if (!TextUtils.isEmpty(tag)) {
            if (overwrite == 1) {
                record.setExtra(new JSONObject(tag));
            } else {
                // The new object is built from the incoming string, passed with the existing extra
                // to AppOpener.mergeExtra, and then becomes the record's extra.
                final JSONObject dest = new JSONObject(tag);
                AppOpener.mergeExtra(record.getExtra(), dest);
                record.setExtra(dest);
            }
        }

    }

    /**
     * 上报
     */
    public void scheduleSend(final long startTime, String catrgory) {

        // Start time is the record key, so values of zero or below cannot name a record.
        if (startTime <= 0) {
            return;
        }
        final String id = String.valueOf(startTime);
        final SharedPreferences preferences = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        // The read on the caller's thread skips submitting when no record exists; SendTask reads
        // again because the record can change before it runs.
        String result = preferences.getString(id, "");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        cachedPool.submit(new SendTask(id, catrgory, preferences));
    }

    public void reportFinished(final String startTime, final String category) {
        // A category being polled in sendWithRetry is skipped so the same record is not reported
        // from both places.
        if (TextUtils.isEmpty(startTime) || inFlight.contains(category)) {
            return;
        }

        SharedPreferences preferences = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        String result = preferences.getString(startTime, "");
        if (TextUtils.isEmpty(result)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            DownloadTaskRecord record = DownloadTaskRecord.fromJson(json);
            if (record == null) {
                return;
            }
            // Only a record stored under this start time with the same category is reported.
            if (!TextUtils.equals(record.getCategory(), category)) {
                return;
            }
            // The end time becomes 3 and the same 3 is passed as the from value to buildPayload.
            record.setEndTime(3);
            int isChanged = isContentChanged(startTime, category);
            JSONObject extra = buildPayload(record, isChanged, 3);
            DownloadEvents.logEventWithFlags(DownloadManagerConfig.getDeviceId(),
                    StringCrypto.decryptString(""),
                    record.isEnabled(),
                    record.getStartTime(),
                    record.getName(),
                    record.getEndTime(),
                    extra,
                    2);
            // Removed only after logging succeeded, so a later flush cannot report it again; on
            // exception the record stays.
            preferences.edit().remove(startTime).apply();
        } catch (Exception e) {
            ErrorReporter2.logError(e);
        }
    }

    /**
     * 上报失败原因
     */
    public void reportWithExtra(long id, int failedReason, String failType, long startTime) {
        try {

            // The record is looked up with id as its key, while the startTime argument only goes
            // into the extra.
            String key = String.valueOf(id);
            SharedPreferences preferences = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
            String content = preferences.getString(key, "");
            if (TextUtils.isEmpty(content)) {
                return;
            }

            DownloadTaskRecord record = DownloadTaskRecord.fromJson(new JSONObject(content));
            if (record == null) {
                return; // 没有记录。
            }

            // failedReason and startTime are always added; failType only when it is non-empty.
            JSONObject extra = DownloadTaskRecord.extraOrEmpty(record);
            extra.putOpt(StringCrypto.decryptString(""), startTime);
            extra.putOpt(StringCrypto.decryptString(""), failedReason);
            if (!TextUtils.isEmpty(failType)) {
                extra.putOpt(StringCrypto.decryptString(""), failType);
            }
            DownloadEvents.logEventWithFlags(DownloadManagerConfig.getDeviceId(),
                    StringCrypto.decryptString(""),
                    record.isEnabled(),
                    id,
                    record.getName(),
                    record.getEndTime(),
                    extra,
                    2);
        } catch (Exception e) {
            ErrorReporter2.logError(e);
        }
    }

    /**
     * Reports the stored extra unchanged and leaves the record in storage.
     */
    public void reportById(long startTime) {
        try {

            String key = String.valueOf(startTime);
            SharedPreferences preferences = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
            String content = preferences.getString(key, "");
            if (TextUtils.isEmpty(content)) {
                return;
            }
            DownloadTaskRecord record = DownloadTaskRecord.fromJson(new JSONObject(content));
            if (record == null) {
                return; // 没有记录。
            }
            report(record);
        } catch (Exception e) {
            ErrorReporter2.logError(e);
        }
    }

    /**
     * 按 startTime 保存内容哈希
     */

    public void storeContent(final String category, final long startTime) {
        // With the setting missing or 0 no hash is stored.
        if (DownloadManagerConfig.getSettings().optInt(StringCrypto.decryptString(""), 0) == 0) {
            return;
        }

        if (TextUtils.isEmpty(category) || startTime <= 0) {
            return;
        }
        singlePool.submit(new Runnable() {
            @Override
            public void run() {

                // An empty hash writes nothing, so the key keeps any earlier hash.
                String hashCode = DownloadUtils.hashContent(category);
                if (TextUtils.isEmpty(hashCode))
                    return;

                DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE)
                        .edit().putString(String.valueOf(startTime), hashCode).apply();

            }
        });
    }


    /**
     * Sends the stored extra as it is, without the from and change fields that buildPayload adds.
     */
    private void report(DownloadTaskRecord record) {
        DownloadEvents.logEventWithFlags(DownloadManagerConfig.getDeviceId(),
                StringCrypto.decryptString(""),
                record.isEnabled(),
                record.getStartTime(),
                record.getName(),
                record.getEndTime(),
                record.getExtra(),
                2);
    }

    /**
     * 最多尝试15次，每次间隔20秒。
     */
    @WorkerThread
    private void sendWithRetry(DownloadTaskRecord record, SharedPreferences preferences) {
        // Must run off the main thread because it sleeps for up to about five minutes.
        if (record == null || record.getStartTime() <= 0
                || preferences == null) {
            return;
        }
        final String key = String.valueOf(record.getStartTime());

        // A record without a category is removed without being reported.
        if (TextUtils.isEmpty(record.getCategory())) {
            preferences.edit().remove(key).apply();
            return;
        }
        // Marks the category as polling so reportFinished skips it until the finally block.
        inFlight.add(record.getCategory());
        int retry = 15; // 重试15次。

        try {
            // The first check comes after 20 s, and the next checks come 20 s apart. The 15th
            // failed check breaks without sleeping, so checks fall at 20, 40 … 300 s.
            SystemClock.sleep(20 * 1000);
            while (retry > 0) {

                String result = preferences.getString(key, "");
                // Re-reading each round picks up changes made by updateRecord in between; a key
                // removed meanwhile gives "", the JSON parse throws and polling ends through the
                // catch.
                record = DownloadTaskRecord.fromJson(new JSONObject(result));
                if (AppOpener.canOpen(record)) {
                    JSONObject extra = buildPayload(record, isContentChanged(key, record.getCategory()), 0);
                    DownloadEvents.logEventWithFlags(DownloadManagerConfig.getDeviceId(),
                            StringCrypto.decryptString(""),
                            record.isEnabled(),
                            record.getStartTime(),
                            record.getName(),
                            record.getEndTime(),
                            extra,
                            2);
                    // Removed after the event is logged; a record that never passes canOpen stays
                    // stored in state 2 for expireRecord.
                    preferences.edit()
                            .remove(key)
                            .apply();
                    break;
                }

                retry--;

                if (retry == 0) {
                    break;
                }
                SystemClock.sleep(20 * 1000);

            }
        } catch (Throwable ignore) {
        } finally {
            // Runs on success, on exhaustion and on exceptions, so the category no longer blocks
            // reportFinished.
            inFlight.remove(record.getCategory());
        }
    }

    /**
     * Returns 1 only when the setting is on, both the stored and the current hash are non-empty
     * and they differ; for example, stored x and current y give 1, and a missing stored hash gives
     * 0.
     */
    private int isContentChanged(String startTime, String category) {
        if (DownloadManagerConfig.getSettings().optInt(StringCrypto.decryptString(""), 0) == 0) {
            return 0;
        }
        SharedPreferences sharedPreferences = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        String old = sharedPreferences.getString(startTime, null);
        String newValue = DownloadUtils.hashCurrentContent(category);
        if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(newValue) && !old.equals(newValue)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onProgress(final int mode) {

        // Flush requests arriving while a SendTask runs are dropped, not queued.
        if (sending) {
            return;
        }

        cachedPool.submit(new FlushTask(mode));
    }

    /**
     * 清理过期记录，并补报可上报的记录。
     */
    @WorkerThread
    private void expireRecord(DownloadTaskRecord record, SharedPreferences.Editor editor, String key, int from) {
        if (record == null || editor == null || TextUtils.isEmpty(key)) {
            return;
        }

        long now = System.currentTimeMillis();

        // States other than 1 and 2 are left untouched.
        switch (record.getState()) {

            // State 1 is a record never sent; after 3 days it is removed. The window is
            // 1000*60*60*24*3 = 259,200,000 ms.
            case 1:
                // 过期清理
                if (now - record.getTime() >= 1000 * 60 * 60 * 24 * 3) {
                    editor.remove(key);
                }
                break;
            case 2:

                // 1000*60*60*24*7 = 604,800,000 ms still fits in an int, so there is no overflow.
                if ((now - record.getTime()) >= 1000 * 60 * 60 * 24 * 7) {
                    editor.remove(key);
                } else {
                    if (TextUtils.isEmpty(record.getCategory())) {
                        editor.remove(key);
                    } else {
                        // Reported with the flush's from value and removed; a record that still
                        // cannot be opened stays for a later flush.
                        if (AppOpener.canOpen(record)) {
                            JSONObject extra = buildPayload(record, isContentChanged(String.valueOf(record.getStartTime()), record.getCategory()), from);
                            DownloadEvents.logEventWithFlags(DownloadManagerConfig.getDeviceId(),
                                    StringCrypto.decryptString(""),
                                    record.isEnabled(),
                                    record.getStartTime(),
                                    record.getName(),
                                    record.getEndTime(),
                                    extra,
                                    2);
                            editor.remove(key);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Copies the extra through its string form so the record's own object is not changed. It adds
     * from only when it is 0 or more and always adds the change flag; from -1, for example, omits
     * the field. On JSONException it returns whatever was built, which is null if the copy failed.
     */
    private JSONObject buildPayload(@NonNull DownloadTaskRecord record, int isChanged, int from) {
        JSONObject extra = null;
        try {
            if (record.getExtra() == null) {
                extra = new JSONObject();
                if (from > -1) {
                    extra.putOpt(StringCrypto.decryptString(""), from);
                }
            } else {
                extra = new JSONObject(record.getExtra().toString());
                if (from > -1) {
                    extra.putOpt(StringCrypto.decryptString(""), from);
                }
            }
            extra.put(StringCrypto.decryptString(""), isChanged);
        } catch (JSONException e) {
            ErrorReporter2.logError(e);
        }
        return extra;
    }

    /**
     * Uses the stored record for this task id when there is one, otherwise the task's own fields.
     * The tag, falling back to the label, is passed as the first argument in place of the device
     * id, and the last flag is 1 rather than 2.
     */
    public void reportTask(AdInfo adInfo, AdDownloadTask task) {

        String content = DownloadManagerConfig.getAppContext().getSharedPreferences(
                StringCrypto.decryptString(""),
                Context.MODE_PRIVATE).getString(String.valueOf(task.getId()), "");
        try {

            String pkg = adInfo.getTag();
            String ab = StringCrypto.decryptString("");

            DownloadTaskRecord record = null;
            if (!TextUtils.isEmpty(content)) {
                record = DownloadTaskRecord.fromJson(new JSONObject(content));
            }

            String title = adInfo.getName();
            // Falls back to the label when the tag is empty; the title falls back to a fixed
            // string.
            if (TextUtils.isEmpty(pkg)) {
                pkg = adInfo.getLabel();
            }
            if (TextUtils.isEmpty(title)) {
                title = StringCrypto.decryptString("");
            }
            long id;
            boolean isV3;
            String evnTag;
            long finishTime;
            JSONObject extra;
            if (record == null) {
                id = task.getId();
                isV3 = task.isSilent();
                evnTag = task.getName();
                finishTime = task.getEndTime();
                extra = task.getExtra();
                if (extra == null) {
                    extra = new JSONObject();
                }

            } else {
                id = record.getStartTime();
                isV3 = record.isEnabled();
                evnTag = record.getName();
                finishTime = record.getEndTime();
                // This extra object is modified in place by the two puts below.
                extra = record.getExtra();
                if (extra == null) {
                    extra = new JSONObject();
                }
            }

            extra.put(StringCrypto.decryptString(""), pkg);
            extra.put(StringCrypto.decryptString(""), title);
            DownloadEvents.logEventWithFlags(pkg, ab, isV3, id, evnTag, finishTime, extra, 1);
        } catch (Exception e) {
            ErrorReporter2.logError(e);
        }

    }

    public void reportStatus(long id, int status) {
        try {

            String key = String.valueOf(id);
            SharedPreferences preferences = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
            String content = preferences.getString(key, "");
            if (TextUtils.isEmpty(content)) {
                return;
            }

            DownloadTaskRecord record = DownloadTaskRecord.fromJson(new JSONObject(content));
            if (record == null) {
                return; // 没有记录。
            }

            // Adds the status to the record's extra; the record itself is not rewritten.
            JSONObject extra = DownloadTaskRecord.extraOrEmpty(record);
            extra.putOpt(StringCrypto.decryptString(""), status);

            DownloadEvents.logEventWithFlags(DownloadManagerConfig.getDeviceId(),
                    StringCrypto.decryptString(""),
                    record.isEnabled(),
                    id,
                    record.getName(),
                    record.getEndTime(),
                    extra,
                    2);
        } catch (Exception e) {
            ErrorReporter2.logError(e);
        }
    }

    /**
     * 上报下载进度
     */
    public void reportProgress(long id, c task, long progress, long total) {
        try {

            String key = String.valueOf(id);
            SharedPreferences preferences = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
            String content = preferences.getString(key, "");
            if (TextUtils.isEmpty(content)) {
                return;
            }

            DownloadTaskRecord record = DownloadTaskRecord.fromJson(new JSONObject(content));
            if (record == null) {
                return; // 没有记录。
            }
            JSONObject extra = DownloadTaskRecord.extraOrEmpty(record);
            extra.putOpt(StringCrypto.decryptString(""), total);
            extra.putOpt(StringCrypto.decryptString(""), progress);
            putTaskExtras(record, task, extra);
            DownloadEvents.logEventWithFlags(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""),
                    record.isEnabled(),
                    id,
                    record.getName(),
                    record.getEndTime(),
                    extra,
                    2);
        } catch (Exception e) {
            ErrorReporter2.logError(e);
        }
    }

    private void putTaskExtras(DownloadTaskRecord record, c task, JSONObject extra) {
        try {
            // A disabled record or a null task leaves the extra with only the progress fields.
            if (task == null || !record.isEnabled()) {
                return;
            }
            extra.put(StringCrypto.decryptString(""), task.coz());
            extra.put(StringCrypto.decryptString(""), task.cpk());
            extra.put(StringCrypto.decryptString(""), task.ccd());
            extra.put(StringCrypto.decryptString(""), task.cci());
            extra.put(StringCrypto.decryptString(""), task.cob());
        } catch (Exception e) {
            ErrorReporter2.logError(e);
        }
    }

    /**
     * Reports one stored record and then polls it until it can be opened.
     */
    class SendTask implements Runnable {
        private final String key;
        private final String category;
        private final SharedPreferences preferences;

        public SendTask(String key, String category, SharedPreferences preferences) {
            this.key = key;
            this.category = category;
            this.preferences = preferences;
        }

        @Override
        public void run() {
            try {
                // Stays true for the whole run, including the polling of up to about five minutes,
                // so flushes are dropped throughout.
                sending = true;
                DownloadTaskRecord record = null;
                try {
                    String result = preferences.getString(key, "");
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    JSONObject json = new JSONObject(result);
                    record = DownloadTaskRecord.fromJson(json);
                } catch (JSONException e) {
                    // A parse failure is logged and leaves record null, which ends the run.
                    ErrorReporter2.logError(e);
                }

                if (record == null) {
                    return;
                }

                // A stored category wins; the caller's category only fills an empty one.
                if (TextUtils.isEmpty(record.getCategory()) && !TextUtils.isEmpty(category)) {
                    record.setCategory(category);
                }

                // Only state-1 records are handled; a state-2 record already sent is left for
                // flushes.
                if (record.getState() == 1) {
                    long now = System.currentTimeMillis();
                    // Within 3 days the record is reported at once and saved as state 2 with the
                    // current time before polling. A flush then sees state 2, and its 7-day window
                    // counts from now.
                    if (now - record.getTime() < 1000 * 60 * 60 * 24 * 3) {
                        report(record);
                        record.setState(2);
                        record.setTime(now);
                        preferences.edit().putString(String.valueOf(key), record.toJson().toString()).apply();
                        sendWithRetry(record, preferences);
                    } else {
                        // 清理本地存储
                        preferences.edit().remove(String.valueOf(key)).apply();
                    }
                }
            } finally {
                sending = false;
            }
        }
    }

    /**
     * Sweeps every stored record once, applying all removals through one editor at the end.
     */
    class FlushTask implements Runnable {
        private final int from;

        public FlushTask(int from) {
            this.from = from;
        }

        @Override
        public void run() {
            SharedPreferences preferences = null;
            try {
                preferences = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
                // getAll gives a snapshot, so records saved during the sweep are not visited.
                Map<String, ?> map = preferences.getAll();
                if (map == null || map.isEmpty()) {
                    return;
                }
                SharedPreferences.Editor editor = preferences.edit();
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();

                    String key = (String) entry.getValue();
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }
                    DownloadTaskRecord record = null;
                    record = DownloadTaskRecord.fromJson(new JSONObject(key));
                    // A value that does not yield a record is removed.
                    if (record == null) {
                        editor.remove((String) entry.getKey());
                        continue;
                    }
                    expireRecord(record, editor, (String) entry.getKey(), from);
                }
                // All removals collected during the sweep are committed together here.
                editor.apply();
            } catch (Exception e) {
                ErrorReporter2.logError(e);
            }
        }
    }

}
