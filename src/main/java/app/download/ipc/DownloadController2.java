/*
 * Drives one ad download task from start to finish: it builds and starts the download, turns
 * status updates into listener callbacks and analytics events, and tries to open the app or a deep
 * link when the result calls for it. A caller first supplies the task, ad info and settings
 * through the three setters. Most other methods read these fields, and many return early or skip
 * work when adInfo is null or logging is off. Status arrives two ways: handleStatusChange and
 * dispatchStatus take an info object directly, while MessageForwarder posts message code 3 for
 * dispatchProgress to consume. A one-shot resultCallback armed by initCallback is fired and
 * cleared by notifyCallback or dispatchProgress, and a delayed message code 1 on the main-thread
 * handler triggers onMessage.
 */
package app.download.ipc;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ss.android.downloadlib.a.b.a;
import com.ss.android.socialbase.downloader.segment.c;
import com.ss.android.socialbase.downloader.segment.e;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives its own delayed messages through onMessage, because the handler field is created with
 * this object as its callback.
 */
class DownloadController2 implements WeakHandler.Callback2 {

    /**
     * Cached copy of settings.getMode(), refreshed only by setSettings; read by
     * handleDownloadResult, isAlreadyInstalled, savePendingRecord and shouldShowDialog.
     */
    private int mode;
    private AdDownloadTask task;
    private AdInfo adInfo;
    private AdSettings settings;
    /**
     * Taken from the task in setTask; its event name is the URL or name used to open the app. It
     * may be null, which handleError treats as an empty name and openAppLink treats as nothing to
     * open.
     */
    private ReportRecord record;
    /**
     * One-shot callback: set by initCallback only when none is pending, and set back to null right
     * after it fires, so each arming reports at most once.
     */
    private ResultCallback2 resultCallback;

    /**
     * Bound to the main looper, so onMessage runs on the UI thread; scheduleDelayedMessage posts
     * message code 1 here.
     */
    final private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Guards saveRecord so its flagged event is logged once, until notifyCallback resets it.
     */
    private boolean reported = false;

    void setTask(@NonNull AdDownloadTask task) {
        this.task = task;
        // The record must be refreshed together with the task, since handleError and openAppLink
        // read the record rather than the task.
        record = task.getReportRecord();
    }

    void setAdInfo(@NonNull AdInfo info) {
        adInfo = info;
    }

    void setSettings(@NonNull AdSettings settings) {
        this.settings = settings;
        // The mode is copied here, so a later change to the settings object's mode has no effect
        // until setSettings runs again.
        mode = settings.getMode();
    }

    void notifyCallback(c info) {
        // Clears the once-only guard used by saveRecord before firing, then drops the callback so
        // a second call does nothing.
        reported = false;
        if (resultCallback != null) {
            resultCallback.onResult(info);
            resultCallback = null;
        }
    }

    boolean handleDownloadResult(Context context, int priority, boolean intercepted) {
        // Short-circuit order matters: when the mode is startable, the app-open path in
        // handleError runs first. Only if that returns false, the result was not intercepted and
        // the mode is paused is the deep link tried. Returns true when either path handed the
        // result to the listener.
        return (DownloadEvents.isStartable(mode) && handleError(context, priority)) ||
                (!intercepted && DownloadEvents.isPaused(mode) && openAppLink(context));
    }

    private boolean handleError(Context context, int id) {
        if (context == null) {
            return false;
        }
        // A null record gives an empty name; isAppScheme rejects it, so AppOpener.openApp is
        // called with the empty name.
        String eventName = record == null ? "" : record.getEventName();
        try {
            if (isAppScheme(eventName)) {
                launchByScheme(context, id, eventName);
            } else {
                AppOpener.openApp(context, eventName, task);
            }
        } catch (a opener) {
            // The a() value of the caught exception picks the outcome. Codes 1 to 3 pass c() to
            // the listener's handleAction and report the result as handled. Code 4 only logs a
            // failed result, and any other value leads to returning false.
            switch (opener.a()) {
                case 1:
                    reportFailure();
                    DownloadManagerConfig.getListener().handleAction(context, task, settings, adInfo, opener.c());
                    return true;
                case 2:
                    reportOpen();
                    DownloadManagerConfig.getListener().handleAction(context, task, settings, adInfo, opener.c());
                    return true;
                case 3:
                    // Code 3 also sends the delayed report with value 2 and registers the task's
                    // id, group, tag, file name and cookie with PendingTaskManager.
                    sendDelayedReport(2L);
                    reportResult(true, opener.b(), task.getGroupId(), opener.c());
                    DownloadManagerConfig.getListener().handleAction(context, task, settings, adInfo, opener.c());
                    PendingTaskManager.getInstance().addTask(task.getId(),
                            task.getGroupId(), task.getTag(), task.getFileName(), task.getCookie());
                    return true;
                case 4:
                    // Code 4 logs a negative result but leaves it unhandled; the missing break
                    // only falls into the empty default.
                    reportResult(false, opener.b(), task.getGroupId(), opener.c());
                default:
                    break;
            }
        }
        return false;
    }

    private boolean openAppLink(Context context) {
        if (context == null || record == null) {
            return false;
        }
        String url = record.getEventName();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Open the app if the URL is not empty.
        try {
            AppOpener.openScheme(context, url, task.getCookie());
        } catch (a opener) {
            // Only code 1 counts as handled here; every other code, and a normal return from
            // openScheme, gives false.
            switch (opener.a()) {
                case 1:
                    reportFailure();
                    DownloadManagerConfig.getListener().handleAction(context, task, settings, adInfo, opener.c());
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    private void launchByScheme(Context context, int id, String url) throws a {
        // App tasks are opened directly and skip the ad-type check.
        if (AppOpener.isAppTask(task)) {
            AppOpener.openTask(context, task);
            return;
        }
        int targetType = 2;
        // Launches only for ad type 3, or for ad type 2 when id is also 2. For example, ad type 2
        // with id 1 returns without launching or throwing, so handleError returns false.
        if ((settings.getAdType() == targetType && id == targetType) || settings.getAdType() == 3) {
            AppOpener.launchScheme(context, url);
        }
    }

    boolean isAlreadyInstalled() {
        // True for app tasks whose mode is not startable.
        return AppOpener.isAppTask(task) && !DownloadEvents.isStartable(mode);
    }

    public int getInstalledFlag(boolean isInstalled) {
        // Returns 1 only when this object reports installed and the caller also passes true;
        // otherwise returns 0.
        if (isAlreadyInstalled() && isInstalled) {
            return 1;
        }
        return 0;
    }

    void savePendingRecord() {
        // Does nothing unless the mode keeps records and a record exists; the task must be set,
        // since its fields are read without a null check.
        if (DownloadEvents.shouldKeepRecord(mode) && record != null) {
            // Builds a fresh record from the task's current id, group and tag plus the stored
            // event name, stores it under the task's cookie, then logs the end event.
            ReportRecord pending = new ReportRecord();
            pending.setId(task.getId());
            pending.setGroupId(task.getGroupId());
            pending.setEventName(record.getEventName());
            pending.setTag(task.getTag());
            PendingTaskManager.getInstance().putRecord(task.getCookie(), pending);
            reportEnd();
        }
    }

    private boolean isAppScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Matches only when the ad type is 2 or 3 and the URL's scheme equals the string from
        // StringCrypto; a URL with no scheme yields a null scheme, which does not match.
        String scheme = Uri.parse(url).getScheme();
        int targetId = 2;
        return (settings.getAdType() == targetId ||
                settings.getAdType() == 3)
                && TextUtils.equals(scheme, StringCrypto.decryptString(""));
    }

    private void checkAndRequest(final PermissionResultCallback callback) {
        // When the permission is missing, the current URL, ad info and settings are saved in the
        // stats session before requesting, so syncAndReset can restore them when the answer comes
        // back.
        if (!PermissionRequester.hasPermission(StringCrypto.decryptString(""))) {
            StatsReporter.getInstance().getSession().track(task.getUrl(), adInfo, settings);
            PermissionRequester.request(new String[]{StringCrypto.decryptString("")},
                    new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            // Both outcomes restore and clear the session before telling the
                            // caller.
                            syncAndReset();
                            if (callback != null) {
                                callback.onGranted();
                            }
                        }
                        @Override
                        public void onFailure(String msg) {
                            syncAndReset();
                            if (callback != null) {
                                callback.onDenied(msg);
                            }
                        }
                    });
        } else {
            // The permission is already held, so the callback is told at once and the session is
            // untouched.
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    private boolean isValidForInstall() {
        // Both checks must pass; the result feeds startDownload.
        return isTaskValid() && isSettingsEnabled();
    }

    private boolean isTaskValid() {
        // Needs a task with reporting enabled, a positive id, and a non-empty file name and URL;
        // an id of 0 fails.
        return task != null && task.isReportEnabled() &&
                task.getId() > 0 && !TextUtils.isEmpty(task.getFileName()) &&
                !TextUtils.isEmpty(task.getUrl());
    }

    private boolean isSettingsEnabled() {
        return settings != null && settings.isInstallPromptEnabled();
    }

    boolean isAutoOpenEnabled(boolean canceled) {
        int targetType = 1;
        // True only when not canceled and the ad type is 1; null settings give false.
        return !canceled && settings != null && settings.getAdType() == targetType;
    }

    boolean shouldInterceptResult(c info) {
        // Intercepts when the ccl() value is -3 and either the task is not an app task or the mode
        // is startable.
        return shouldOpenApp(info) || shouldShowDialog(info);
    }

    private boolean shouldOpenApp(c info) {
        return isPendingStatus(info) && task != null && !AppOpener.isAppTask(task);
    }

    private boolean shouldShowDialog(c info) {
        return isPendingStatus(info) && DownloadEvents.isStartable(mode);
    }

    private boolean isPendingStatus(c info) {
        // Null info never counts.
        return info != null && info.ccl() == -3;
    }

    int startDownload(Context context, DownloadTaskListener listener) {
        // Returns 0 without starting when context is null; the task must already be set.
        if (context == null) {
            return 0;
        }
        Map<String, String> headers = task.getHeaders();
        List<e> taskList = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Null header entries are skipped; each other pair becomes one element of the list
                // passed to setTasks.
                if (entry != null) {
                    taskList.add(new e(entry.getKey(), entry.getValue()));
                }
            }
        }
        // The description carries event JSON built from the id, group, tag and whether the dialog
        // is enabled; null settings count as disabled.
        DownloadConfigBuilder builder = new DownloadConfigBuilder(context, task.getUrl())
                .setFileName(task.getFileName())
                .setDescription(DownloadEvents.buildEventJson(String.valueOf(task.getId()),
                        task.getGroupId(), 0, task.getTag(), settings != null && settings.isDialogEnabled()))
                .setUserAgent(task.getUserAgent())
                .setTasks(taskList)
                .setShowProgress(task.isShowProgress())
                .setSavePath(task.getSavePath())
                .setAutoRename(task.isAutoRename())
                .setDownloadListener(listener)
                .setUserAgent(StringCrypto.decryptString(""))
                .setMultiThread(task.isMultiThread())
                .setStrategy(task.getStrategy())
                .setTitle(task.getTitle())
                .setCookie(task.getCookie())
                .setBufferSize(1000)
                .setRetryCount(100)
                .setCheckDisk(true)
                .setVerifyMd5(true)
                .setAutoStart(DownloadManagerConfig.getSettings().optInt(
                        StringCrypto.decryptString(""), 0) == 1)
                .setQueued(DownloadManagerConfig.getSettings().optInt(
                        StringCrypto.decryptString(""), 0) == 1)
                .setCallback(new DelayCalculator() {
                    // Returns 1 when notifications are off or the task URL is rejected. Otherwise
                    // it converts the file size to whole megabytes and lets DownloadManagerConfig
                    // pick a range type.
                    @Override
                    public int throttle(long fileSize) {
                        if (!DownloadManagerConfig.isNotifyEnabled() ||
                                !AppOpener.isValidUrl(task.getUrl())) {
                            return 1;
                        }
                        // Integer division truncates: 5,500,000 bytes gives 5, and anything under
                        // 1,048,576 bytes gives 0.
                        int sizeMb = (int) (fileSize / (1024 * 1024));
                        return DownloadManagerConfig.resolveRangeType(sizeMb);
                    }
                });
        // The result from DownloadEvents is returned unchanged, and the completion details are
        // logged after the start whatever that result is.
        int result = DownloadEvents.handleDownloadResult(task.isResumable(),
                isValidForInstall(), task.getExtraJson(), builder);
        reportCompletion();
        return result;
    }

    void handleStatusChange(c info) {
        // Skips when there is no task, no info, or cce() is 0.
        if (task == null || info == null || info.cce() == 0) {
            return;
        }
        int status = info.ccl();
        switch (status) {
            // These positive ccl() values all log the play event.
            case 1:
            case 3:
            case 2:
            case 4:
            case 7:
            case 5:
            case 8:
                reportPlay();
                break;
            case -2:
                reportInstallStart();
                break;
            // For -3, app tasks log an open. Other tasks log install finish and schedule message
            // code 1, which onMessage turns into a task report after 1200 ms.
            case -3:
                if (AppOpener.isAppTask(task)) {
                    reportOpen();
                } else {
                    reportInstallFinish();
                    scheduleDelayedMessage();
                }
                break;
            // For -4 and -1, the default event is sent at once when DownloadEvents says the task
            // is completed. Otherwise the one-shot callback is armed to report later with the info
            // it receives. Both cases then save a task record if adInfo allows it.
            case -4:
            case -1:
                if (DownloadEvents.isCompleted(task)) {
                    sendEvent(null);
                } else {
                    initCallback();
                }
                if (adInfo != null && adInfo.isRecordEnabled()) {
                    ReportManager.getInstance().saveRecord(new DownloadTaskRecord(task));
                }
                break;
            default:
                break;
        }
        // The delayed report with value 2 goes out for -1 and -4, and for any other value only
        // when the task is silent.
        if (status == -1 || status == -4) {
            sendDelayedReport(2L);
        } else if (DownloadEvents.isSilentTask(task)) {
            sendDelayedReport(2L);
        }
    }

    void dispatchStatus(Context context, c info, DownloadStatus status,
                        Map<Integer, DownloadProgressListener> listeners) {
        // The listeners map must not be null; an empty map returns before anything else, even the
        // null checks.
        if (listeners.isEmpty()) {
            return;
        }
        // Missing info or status cancels every listener.
        if (info == null || status == null) {
            for (DownloadProgressListener listener : listeners.values()) {
                listener.onCanceled();
            }
            return;
        }
        int progress = 0;
        try {
            // Percent of coy() over coz(); for example, 512 of 2048 gives 25. Any exception from
            // the division is reported and leaves progress at 0, and negative results are clamped
            // to 0 below.
            progress = (int) (info.coy() * 100 / info.coz());
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        progress = Math.max(progress, 0);

        // The status is bound once, and the same object goes to every listener.
        status.bindInfo(info);
        for (DownloadProgressListener listener : listeners.values()) {
            switch (info.ccl()) {
                case -2:
                    listener.onRetry(status, progress);
                    break;
                case -4:
                    // For -4, app tasks are reported as a success with the state forced to -3; the
                    // change is made on the shared status object, so later listeners see it too.
                    if (AppOpener.isAppTask(task)) {
                        status.state = -3;
                        listener.onSuccess(status);
                    } else {
                        listener.onCanceled();
                    }
                    break;
                case -1:
                    listener.onFailed(status);
                    break;
                case -3:
                    if (AppOpener.isAppTask(task)) {
                        listener.onSuccess(status);
                    } else {
                        listener.onCompleted(status);
                    }
                    break;
                // Positive values report progress; the fall-through reaches only the empty
                // default.
                case 1:
                case 3:
                case 2:
                case 4:
                case 7:
                case 5:
                case 8:
                    listener.onProgress(status, progress);
                default:
                    break;
            }
        }
    }

    void dispatchProgress(Context context, Message msg, DownloadStatus handler,
                          Map<Integer, DownloadProgressListener> listeners) {
        // Handles only message code 3, as posted by MessageForwarder, with a non-null obj and at
        // least one listener.
        if (msg == null || listeners == null || listeners.isEmpty() ||
                msg.obj == null || msg.what != 3) {
            return;
        }
        c segment = (c) msg.obj;
        int progress = 0;
        handler.bindInfo(segment);
        // Listener callbacks are chosen by this mapped state, not by ccl() directly.
        int state = ApkInstallHelper.mapInstallStatus(segment.ccl());
        // Progress stays 0 when coz() is not positive, so no division by zero happens here.
        if (segment.coz() > 0) {
            progress = (int) (segment.coy() * 100 / segment.coz());
        }
        for (DownloadProgressListener listener : listeners.values()) {
            switch (state) {
                case 1:
                    // In state 1, the pending one-shot callback fires for a segment whose coz() is
                    // positive and is then cleared. It sits inside the listener loop, but runs at
                    // most once per arming.
                    if (resultCallback != null &&
                            segment != null && segment.coz() > 0) {
                        resultCallback.onResult(segment);
                        resultCallback = null;
                    }
                    listener.onProgress(handler, progress);
                    break;
                case 2:
                    listener.onRetry(handler, progress);
                    break;
                case 3:
                    // State 3 branches on ccl(): -4 cancels and -1 fails. For -3, the listener
                    // gets success if the app for the cookie is installed; otherwise a popup is
                    // queued when the dialog is enabled, and completed is reported. Other values
                    // call nothing.
                    if (segment.ccl() == -4) {
                        listener.onCanceled();
                    } else if (segment.ccl() == -1) {
                        listener.onFailed(handler);
                    } else if (segment.ccl() == -3) {
                        if (AppOpener.isInstalled(context, task.getCookie())) {
                            listener.onSuccess(handler);
                        } else {
                            if (settings != null && settings.isDialogEnabled()) {
                                PopupManager.getInstance().addPending(segment.cce(), task.getId(),
                                        task.getGroupId(), task.getCookie(), task.getFileName(),
                                        task.getTag(), segment.ccn());
                            }
                            listener.onCompleted(handler);
                        }
                    }
                default:
                    break;
            }
        }
    }

    void saveRecord(DownloadStatus status) {
        // The task must be set; only silent tasks with reporting enabled are recorded.
        if (task.isReportEnabled() && DownloadEvents.isSilentTask(task)) {
            // The flagged event is logged once until notifyCallback clears the flag. Its flag
            // value is 1 when status holds a success code and 2 otherwise, including when status
            // is null.
            if (!reported) {
                DownloadEvents.logEventWithFlags(DownloadManagerConfig.getDeviceId(),
                        StringCrypto.decryptString(""),
                        true, task.getId(), task.getTag(),
                        status != null && AppOpener.isSuccessCode(status.statusCode) ? 1 : 2,
                        task.getExtraJson(), 2);
                reported = true;
            }
            // The stored record keyed by task id is updated on every call, not only the first.
            ContentValues values = new ContentValues();
            values.put(StringCrypto.decryptString(""), task.getGroupId());
            values.put(StringCrypto.decryptString(""), 1);
            ReportManager.getInstance().updateRecord(String.valueOf(task.getId()), values);
        }
    }

    void recordInstall() {
        // Only silent tasks that are not app tasks are registered with the stats reporter under
        // their cookie.
        if (!DownloadEvents.isSilentTask(task) || AppOpener.isAppTask(task)) {
            return;
        }
        StatsReporter.getInstance().putExtra(task.getCookie(), task.getId());
    }

    void sendDelayedReport(long value) {
        // Needs event reporting on; an empty event tag falls back to the string from StringCrypto.
        if (adInfo == null || !adInfo.isEventEnabled()) {
            return;
        }
        String event = adInfo.getEventTag();
        DownloadEvents.reportEvent(TextUtils.isEmpty(event) ? StringCrypto.decryptString("") : event,
                value, task, adInfo);
    }

    void sendEvent(String tag) {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        // Category comes from the tag, then the ad info category, then the default name; the label
        // falls back to a StringCrypto string.
        String category = tag;
        if (TextUtils.isEmpty(category)) {
            category = adInfo.getCategory();
        }
        String label = adInfo.getLabel();
        // The data object is sent empty, and nothing is dispatched when no event handler is
        // configured.
        JSONObject json = new JSONObject();
        if (DownloadManagerConfig.getEventHandler() != null) {
            DownloadManagerConfig.getEventHandler().dispatch(new ReportEvent.Builder()
                    .setCategory(TextUtils.isEmpty(category) ? adInfo.getDefaultName() : category)
                    .setLabel(TextUtils.isEmpty(label) ? StringCrypto.decryptString("") : label)
                    .setWrapData(task.isReportEnabled())
                    .setDuration(task.getId())
                    .setTag(task.getTag())
                    .setTimestamp(task.getGroupId())
                    .setData(json)
                    .setPriority(1)
                    .setExtra(adInfo.getExtra())
                    .build());
        }
    }

    void initCallback() {
        // Arms a callback only if none is pending, so repeated calls keep the first one.
        if (resultCallback == null) {
            resultCallback = new ResultCallback2() {
                @Override
                public void onResult(c info) {
                    // Logging is checked when the callback fires, not when it is armed.
                    if (adInfo == null || !adInfo.isLogEnabled()) {
                        return;
                    }
                    JSONObject json = new JSONObject();
                    appendInfo(info, json);

                    String category = adInfo.getCategory();
                    String label = adInfo.getLabel();
                    // Uses the same category and label fallbacks as sendEvent, but the data
                    // carries the task's extra JSON and the info fields.
                    DownloadManagerConfig.getEventHandler().dispatch(new ReportEvent.Builder()
                            .setCategory(TextUtils.isEmpty(category) ? adInfo.getDefaultName() : category)
                            .setLabel(TextUtils.isEmpty(label) ? StringCrypto.decryptString("") : label)
                            .setWrapData(task.isReportEnabled())
                            .setDuration(task.getId())
                            .setTag(task.getTag())
                            .setTimestamp(task.getGroupId())
                            .setData(json)
                            .setPriority(1)
                            .setExtra(adInfo != null ? adInfo.getExtra() : null)
                            .build());
                }

                private void appendInfo(c info, JSONObject data) {
                    try {
                        // Merges the task's extra JSON into data. It then adds info fields plus
                        // marker 1 when info exists and reporting is on, or only marker 2
                        // otherwise. Any failure is reported and leaves data partly filled.
                        JSONObject extraJson = task.getExtraJson();
                        if (extraJson != null) {
                            AppOpener.mergeJson(extraJson, data);
                        }
                        if (info != null && task.isReportEnabled()) {
                            data.put(StringCrypto.decryptString(""), info.coz());
                            data.put(StringCrypto.decryptString(""), info.cpk());
                            data.put(StringCrypto.decryptString(""), info.ccd());
                            data.put(StringCrypto.decryptString(""), info.cci());
                            data.put(StringCrypto.decryptString(""), info.cob());
                            data.put(StringCrypto.decryptString(""), 1);
                        } else {
                            data.put(StringCrypto.decryptString(""), 2);
                        }
                    } catch (Exception e) {
                        ErrorReporter2.report(e);
                    }
                }
            };
        }
    }

    void reportPlay() {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        // Each report method follows one pattern: skip unless logging is on, then log a name and
        // value from adInfo, falling back to the default name and a StringCrypto string when they
        // are empty.
        String name = adInfo.getPlayName();
        String value = adInfo.getEventName();
        DownloadEvents.logTaskEvent(TextUtils.isEmpty(name) ? adInfo.getDefaultName() : name,
                TextUtils.isEmpty(value) ? StringCrypto.decryptString("") : value, adInfo.getExtra(), task);
    }

    void reportInstallStart() {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        String name = adInfo.getInstallStartName();
        String value = adInfo.getInstallStartLabel();
        DownloadEvents.logTaskEvent(TextUtils.isEmpty(name) ? adInfo.getDefaultName() : name,
                TextUtils.isEmpty(value) ? StringCrypto.decryptString("") : value, adInfo.getExtra(), task);
    }

    void reportInstallFinish() {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        String name = adInfo.getInstallFinishName();
        String value = adInfo.getInstallFinishLabel();
        DownloadEvents.logTaskEvent(TextUtils.isEmpty(name) ? adInfo.getDefaultName() : name,
                TextUtils.isEmpty(value) ? StringCrypto.decryptString("") : value, adInfo.getExtra(), task);
    }

    void scheduleDelayedMessage() {
        if (handler == null) {
            return;
        }
        // The message is handled by onMessage after 1200 ms, on the main thread.
        int delay = 1200;
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessageDelayed(message, delay);
    }

    void reportOpen() {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        String name = adInfo.getOpenName();
        String value = adInfo.getOpenLabel();
        DownloadEvents.logTaskEvent(TextUtils.isEmpty(name) ? adInfo.getDefaultName() : name,
                TextUtils.isEmpty(value) ? StringCrypto.decryptString("") : value, adInfo.getExtra(), task);
    }

    void reportNotify() {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        String name = adInfo.getNotifyName();
        String value = adInfo.getNotifyLabel();
        // Unlike the other report methods, an empty name falls back to a StringCrypto string
        // rather than the default name.
        DownloadEvents.logTaskEvent(TextUtils.isEmpty(name) ? StringCrypto.decryptString("") : name,
                TextUtils.isEmpty(value) ? StringCrypto.decryptString("") : value, adInfo.getExtra(), task);
    }

    void reportFailure() {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        String name = adInfo.getFailureName();
        String value = adInfo.getFailureLabel();
        DownloadEvents.logTaskEvent(TextUtils.isEmpty(name) ? adInfo.getDefaultName() : name,
                TextUtils.isEmpty(value) ? StringCrypto.decryptString("") : value, adInfo.getExtra(), task);
    }

    void reportStart() {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        String name = adInfo.getStartName();
        String value = adInfo.getStartLabel();
        DownloadEvents.logTaskEvent(TextUtils.isEmpty(name) ? adInfo.getDefaultName() : name,
                TextUtils.isEmpty(value) ? StringCrypto.decryptString("") : value, adInfo.getExtra(), task);
    }

    void reportCompletion() {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        // Called by startDownload after the download is handed off.
        DownloadEvents.logTaskDetails(task, adInfo);
    }

    void reportResult(boolean result, long mode, long groupId, String reason) {
        if (adInfo == null || !adInfo.isLogEnabled()) {
            return;
        }
        // Here mode is the parameter, which shadows the field of the same name.
        JSONObject json;
        try {
            // Copies the task's extra JSON by reparsing its text, so the keys added below do not
            // change the task's own object; a parse failure starts from an empty object.
            json = task.getExtraJson() == null ? new JSONObject() :
                    new JSONObject(task.getExtraJson().toString());
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // Reason and mode are added only when reason is non-empty; the result flag picks the event
        // label.
        if (!TextUtils.isEmpty(reason)) {
            try {
                json.put(StringCrypto.decryptString(""), reason);
                json.put(StringCrypto.decryptString(""), mode);
            } catch (JSONException e) {
                ErrorReporter2.report(e);
            }
        }
        DownloadEvents.logEventWithFlags(adInfo.getDefaultName(),
                StringCrypto.decryptString(result ? "" : ""),
                true, task.getId(), task.getTag(), groupId, json, 1);
    }

    public void reportEnd() {
        try {
            // Any exception, including one from the logger, is reported instead of thrown.
            if (task == null || adInfo == null) {
                return;
            }
            DownloadEvents.logEventWithFlags(adInfo.getDefaultName(),
                    StringCrypto.decryptString(""),
                    task.isReportEnabled(), task.getId(), task.getTag(),
                    task.getGroupId(), task.getExtraJson(), 1);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    private void syncAndReset() {
        // Session values replace adInfo and settings only when the session URL matches this task;
        // the session is cleared either way.
        if (TextUtils.equals(task.getUrl(), StatsReporter.getInstance().getSession().url)) {
            setAdInfo(StatsReporter.getInstance().getSession().adInfo);
            setSettings(StatsReporter.getInstance().getSession().settings);
        }
        StatsReporter.getInstance().getSession().clear();
    }

    void prepareAndRun(@NonNull final PermissionResultCallback cb) {
        checkAndRequest(new PermissionResultCallback() {
            @Override
            public void onGranted() {
                cb.onGranted();
            }

            @Override
            public void onDenied(String errMsg) {
                // On denial, reports to the reporter, logs the start event, then passes the
                // message on; a grant is simply forwarded.
                DownloadManagerConfig.getReporter().report(DownloadManagerConfig.getAppContext(),
                        StringCrypto.decryptString(""), null, 1);
                reportStart();
                cb.onDenied(errMsg);
            }
        });
    }

    @Override
    public void onMessage(Message message) {
        // Handles only message code 1, from scheduleDelayedMessage, and only when logging is on
        // and the app policy exists and is enabled.
        if (message.what == 1 && adInfo != null && adInfo.isLogEnabled()) {
            AdStatus policy = DownloadManagerConfig.getAppPolicy();
            if (policy == null || !policy.isEnabled()) {
                return;
            }
            ReportManager.getInstance().reportTask(adInfo, task);
        }
    }

    public interface ResultCallback2 {
        void onResult(c info);
    }

    /**
     * Forwards each download callback to the handler as message code 3 with the info as obj, which
     * dispatchProgress then unpacks.
     */
    static class MessageForwarder extends AbstractDownloadLogger {
        private WeakHandler handler;

        MessageForwarder(WeakHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onStarted(c info) {
            postMessage(info);
        }

        @Override
        public void onRetry(c info) {
            postMessage(info);
        }

        @Override
        public void onFailed(c info) {
            postMessage(info);
        }

        @Override
        public void onProgress(c info) {
            postMessage(info);
        }

        @Override
        public void onCanceled(c info) {
            postMessage(info);
        }

        @Override
        public void onStartedWithSetting(c info, com.ss.android.socialbase.downloader.d.a e) {
            postMessage(info);
        }

        @Override
        public void onSuccess(c info) {
            postMessage(info);
        }

        private void postMessage(c info) {
            // A pooled Message is used; the handler takes it over once it is sent.
            Message message = Message.obtain();
            message.what = 3;
            message.obj = info;
            handler.sendMessage(message);
        }
    }
}
