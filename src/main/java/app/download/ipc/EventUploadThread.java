/*
 * Uploads analytics data in the background: drains a shared queue of records, imports cached event
 * and session files into the database, and sends stored rows over HTTP one at a time. The run loop
 * polls pendingQueue under its monitor and hands each record to dispatchTask, which reaches
 * sendSessionInternal. When the queue is empty it may send the current session on a timer, then
 * calls trySendNext to send one row at readCursor. A negative readCursor pauses row sending until
 * backoffMs has passed since lastCheckTime, and sendPayload changes backoffMs and blockInfo from
 * server replies. When idle the thread waits on pendingQueue, and install separately registers a
 * static default uncaught-exception handler.
 */
package app.download.ipc;

import android.content.Context;

import com.bytedance.common.utility.CommonHttpException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventUploadThread extends Thread {
    /**
     * Set only by install, to the application context, so it does not hold the context that was
     * passed in.
     */
    static Context appContext;

    private final Context context;

    /**
     * Shared parameters attached to every saved record and flush; mergeCommonParams writes into it
     * while holding this object's lock.
     */
    private final JSONObject commonParams;
    /**
     * Serves both as the task queue and as the monitor the run loop waits on; every access in this
     * class synchronizes on it.
     */
    private final LinkedList<BaseRecord> pendingQueue;
    /**
     * Read under the queue lock before polling and after each wait; once true, the run loop
     * returns.
     */
    private final AtomicBoolean stopFlag;
    private final Analytics.ConfigSnapshot settings;
    /**
     * 当前Item
     */
    private SettingsBean currentSession;
    /**
     * Filled from server replies only in debug mode, and cleared when a debug reply lacks the list
     * object.
     */
    private final ConcurrentHashMap<String, String> whitelist;
    private final ConcurrentHashMap<String, String> blacklist;
    /**
     * 读游标
     */
    private long readCursor = 0L;
    /**
     * Time readCursor was last reset; a negative cursor stays paused until backoffMs has passed
     * since this time.
     */
    private long lastCheckTime = 0L;
    /**
     * A timed send fires once now minus this value exceeds the interval; profile dispatches also
     * reset it, which restarts the timer.
     */
    private long lastSendTime = 0L;
    /**
     * Atomic because the setter runs on other threads; run reads it on each pass, and values below
     * 20000 ms turn the timer off.
     */
    private AtomicLong sendIntervalMs = new AtomicLong();
    /**
     * Must be positive for the flush-only branch of sendSessionInternal to send its block list.
     */
    private int flushLevel = 0;
    /**
     * Volatile because sendPayload replaces it while flush calls read it; replaced only by a
     * successful reply that carries a positive value.
     */
    private volatile JSONObject blockInfo = null;
    /**
     * 120000 ms after any parsed reply, 900000 ms after an HTTP 509 in debug mode; in debug mode,
     * while it holds 900000, sendSessionInternal skips its upload.
     */
    private volatile long backoffMs = 120000L;
    /**
     * Greatest file name seen on the previous scan; from that file on, files are deleted without
     * being read.
     */
    private String lastEventFileName = null;
    private String lastSessionFileName = null;

    private static final FilenameFilter sessionFileFilter = new SessionFileFilter();
    static final FilenameFilter eventFileFilter = new EventFileFilter();

    EventUploadThread(Context context, JSONObject commonParams,
                      LinkedList<BaseRecord> pendingQueue, AtomicBoolean stopFlag,
                      Analytics.ConfigSnapshot settings, SettingsBean item,
                      ConcurrentHashMap whiteListKeys, ConcurrentHashMap blackListKeys) {
        super(StringDecoder.decode(""));
        this.context = context;
        this.commonParams = commonParams;
        this.pendingQueue = pendingQueue;
        this.stopFlag = stopFlag;
        this.settings = settings;
        this.currentSession = item;
        this.whitelist = whiteListKeys;
        this.blacklist = blackListKeys;
    }

    void setSendIntervalMs(long sendIntervalMs) {
        this.sendIntervalMs.set(sendIntervalMs);
    }

    void setFlushLevel(int flushLevel) {
        this.flushLevel = flushLevel;
    }

    void setBlockInfo(JSONObject blockInfo) {
        this.blockInfo = blockInfo;
    }

    synchronized void mergeCommonParams(JSONObject params) {
        try {
            for (String key : Analytics.commonKeys) {
                // A key missing from params gives opt a null, and org.json's put with a null value
                // removes that key; keys copied before an exception stay copied.
                commonParams.put(key, params.opt(key));
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    /**
     * Tags the caller's object in place with a fixed pair and the current commonParams, then
     * stores its string form; synchronized with mergeCommonParams so serialization never sees a
     * half-merged commonParams.
     */
    synchronized void saveRecord(JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }
        try {
            StatsDatabase helper = StatsDatabase.getInstance(context);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), commonParams);
            String entry = json.toString();
            // Builds the log string only when logging is enabled.
            if (Logger.isLoggable()) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + entry);
            }
            long ret = helper.insertEntry(entry);
            if (Logger.isLoggable()) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + ret);
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    /**
     * 处理队列中的任务消息
     */
    private synchronized void dispatchTask(BaseRecord message) {
        // A ProfileRecord sends its items and makes secondaryItem the current session, which may
        // be null; a DelayedSendTask reloads a stored session by startTime.
        if (message == null) {
            return;
        }
        if (message instanceof ProfileRecord) {
            ProfileRecord profileMessage = (ProfileRecord) message;
            sendSession(profileMessage.primaryItem, profileMessage.secondaryItem, profileMessage.selected,
                    profileMessage.timestamp);
            currentSession = profileMessage.secondaryItem;
            // Restarts the timed-send countdown after an explicit send.
            lastSendTime = System.currentTimeMillis();
        } else if (message instanceof DelayedSendTask) {
            enqueueSessionById(((DelayedSendTask) message).startTime);
        }
    }

    /**
     * 根据id从db读取session并发送，之后加入延迟发送任务
     * @param id session startTime
     */
    private void enqueueSessionById(long id) {
        // Non-positive ids mean no session and are ignored.
        if (id <= 0) {
            return;
        }
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + id);
        SettingsBean item = StatsDatabase.getInstance(context).getMessage(id);
        if (item != null) {
            sendSession(item, null, false, 0);
            // Queued again with the same startTime, so the run loop calls this again for that id
            // on a later poll while the database still returns the item.
            DelayedSendTask message = new DelayedSendTask();
            message.startTime = item.startTime;
            synchronized (pendingQueue) {
                pendingQueue.add(message);
            }
        }
    }

    /**
     * 发送以startTime为唯一标识的数据
     */
    private void sendSession(SettingsBean item,
                             SettingsBean sessionToUpdate,
                             boolean testMode,
                             long launchTime) {
        // Always allows a follow-up record; the timed send in run calls the internal form with
        // false instead.
        sendSessionInternal(item, sessionToUpdate, testMode, launchTime, true);
    }

    /**
     * 发送以startTime为唯一标识的数据
     */
    private void sendSessionInternal(SettingsBean item,
                                     SettingsBean sessionToUpdate,
                                     boolean testMode,
                                     long launchTime,
                                     boolean reenqueueEnabled) {
        StatsDatabase helper = StatsDatabase.getInstance(context);

        try {
            // Runs before the null checks, so even a call with both items null still flushes
            // pending data; failures are ignored.
            helper.flushPending(commonParams, blockInfo);
        } catch (Throwable t) {
        }

        if (item == null && sessionToUpdate == null) {
            return;
        }

        if (item != null) {
            // One-element arrays act as out-parameters that flushMessages fills.
            String[] eventsPayload = new String[1];
            long[] updatedRef = new long[1];
            // In test mode the reference starts at launchTime, otherwise at 0, so it can be
            // compared with launchTime after the flush.
            if (testMode) {
                updatedRef[0] = launchTime;
            } else {
                updatedRef[0] = 0;
            }
            Analytics.ConfigSnapshot conf = settings;
            long lastId = helper.flushMessages(item, sessionToUpdate, commonParams, testMode, updatedRef,
                    eventsPayload, conf, reenqueueEnabled, blockInfo);
            // Only a positive id leads to an upload and an attempt record.
            if (lastId > 0) {
                String eventsData = eventsPayload[0];
                // If the flush advanced the reference past launchTime, a follow-up record with
                // that timestamp is queued. For example, launchTime 0 and reference 1700 queue a
                // record with timestamp 1700, which later runs in test mode with launchTime 1700
                // and queues nothing more unless the reference advances again.
                if (updatedRef[0] > launchTime && reenqueueEnabled) {
                    // secondaryItem stays null, so dispatching this record sets currentSession to
                    // null and stops timed sends until another session is set.
                    ProfileRecord message = new ProfileRecord();
                    message.primaryItem = item;
                    message.selected = true;
                    message.timestamp = updatedRef[0];
                    synchronized (pendingQueue) {
                        pendingQueue.add(message);
                    }
                }
                // Without a network nothing is sent and no attempt is recorded.
                if (NetworkChecker.isNetworkAvailable(context)) {
                    boolean success = false;
                    try {
                        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        // 调试模式下处于509退避时跳过本次上报
                        if (Analytics.isDebugEnabled() && backoffMs == 900000L) {
                            return;
                        }
                        success = sendPayload(Analytics.getEventUrl(), eventsData, true);
                        // 若是新的session,上传成功更改session状态
                        if (success && sessionToUpdate != null && isAllowedToSend()) {
                            sessionToUpdate.enabled = true;
                            helper.markDone(sessionToUpdate.startTime);
                        }
                    } catch (Throwable t) {
                        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + t);
                    }
                    // 更改发送成功状态记录
                    helper.recordAttempt(lastId, success);
                    // 当前游标判断，是否置为失败状态
                    if (!success && readCursor < 0) {
                        readCursor = lastId;
                    }
                }
            }
        } else if (sessionToUpdate != null && NetworkChecker.isNetworkAvailable(context)
                && flushLevel > 0 && !sessionToUpdate.debugMode) {
            try {
                if (!isAllowedToSend()) {
                    return;
                }

                // Builds a payload whose list holds one entry for the session: its formatted
                // expiry, url, raw expiry and last sent time.
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                params.put(StringDecoder.decode(""), commonParams);

                JSONArray blockList = new JSONArray();
                JSONObject blocker = new JSONObject();
                blocker.put(StringDecoder.decode(""), Analytics.formatTime(sessionToUpdate.expireTime));
                blocker.put(StringDecoder.decode(""), sessionToUpdate.url);
                blocker.put(StringDecoder.decode(""), sessionToUpdate.expireTime);
                blocker.put(StringDecoder.decode(""), sessionToUpdate.lastSentTime);
                if (sessionToUpdate.debugMode) {
                    blocker.put(StringDecoder.decode(""), true);
                }
                blockList.put(blocker);
                params.put(StringDecoder.decode(""), blockList);
                // The result is not checked and nothing is recorded in the database.
                sendPayload(Analytics.getEventUrl(), params.toString(), true);
            } catch (Throwable t1) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + t1);
            }
        }
    }

    /**
     * 当有用户标识时才能上报
     */
    private boolean isAllowedToSend() {
        // hasUserStamp actually holds the emptiness test, so the method returns true only when the
        // field is non-empty, and false on any error.
        try {
            boolean hasUserStamp = StringUtils2.isEmpty(
                    commonParams.optString(StringDecoder.decode(""), "")
            );
            return !hasUserStamp;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * 解析msg，含指定对象时重新序列化
     */
    private String unwrapPayload(String message) {
        // Re-serializes the message when a certain nested object is present, otherwise returns it
        // unchanged; invalid JSON is reported and the original text is sent.
        try {
            JSONObject json = new JSONObject(message);
            if (json.optJSONObject(StringDecoder.decode("")) != null) {
                return json.toString();
            }
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        return message;
    }

    /**
     * Returns whether the reply met both success checks. A thrown error first updates backoffMs
     * and is then rethrown, so callers log it and record a failure.
     */
    private boolean sendPayload(String url, String message, boolean isEvent) throws Throwable {
        try {
            message = unwrapPayload(message);
            if (Logger.isLoggable()) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + message);
            }

            byte[] payload = message.getBytes(StringDecoder.decode(""));
            // The compressed path gets its own copy, so the fallback upload uses an array never
            // passed to the compressor.
            byte[] compPayload = payload.clone();
            String response;
            // Compression is tried only for event uploads with a non-empty url, a context and
            // compression enabled.
            if (!StringUtils2.isEmpty(url) && isEvent
                    && context != null && Analytics.isCompressEnabled()) {
                try {
                    // 尝试压缩上传
                    response = RequestParams.postCompressed(url, compPayload, context, false);
                } catch (RuntimeException e) {
                    // 压缩失败使用非压缩上传
                    response = HttpClient2.getInstance()
                            .post(url, payload, true, StringDecoder.decode(""), false);
                }
            } else {
                response = HttpClient2.getInstance()
                        .post(url, payload, true, StringDecoder.decode(""), false);
            }

            // An empty reply counts as failure and leaves backoffMs unchanged.
            if (response == null || response.length() == 0) {
                return false;
            }
            if (Logger.isLoggable()) {
                Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + response);
            }
            JSONObject resultObj = new JSONObject(response);
            // Success needs two reply fields to each equal an expected value; a reply that is not
            // JSON throws above and is handled by the outer catch.
            boolean success = StringDecoder.decode("").equals(resultObj.optString(StringDecoder.decode(""))) &&
                    StringDecoder.decode("").equals(resultObj.optString(StringDecoder.decode("")));

            if(success){
                try {
                    // A missing or non-positive value keeps the previous blockInfo; a positive one
                    // is stored with the current epoch seconds.
                    long blockValue = resultObj.optLong(StringDecoder.decode(""));
                    if(blockValue > 0){
                        JSONObject blockInfo = new JSONObject();
                        blockInfo.put(StringDecoder.decode(""),blockValue);
                        long currentSec = System.currentTimeMillis() / 1000;
                        blockInfo.put(StringDecoder.decode(""), currentSec);
                        this.blockInfo = blockInfo;
                    }
                }catch (Exception e){}
            }

            try {
                // Keeps the key lists in step with the server only in debug mode; errors here
                // never affect the result.
                if (Analytics.isDebugEnabled()) {
                    if (resultObj.optJSONObject(StringDecoder.decode("")) != null) {
                        Logger.d(StringDecoder.decode(""), resultObj.optJSONObject(StringDecoder.decode("")).toString());
                        JSONArray whiteArray = resultObj.optJSONObject(StringDecoder.decode("")).optJSONArray(StringDecoder.decode(""));
                        if (whiteArray != null && whiteArray.length() > 0) {
                            for (int i = 0, length = whiteArray.length(); i < length; i++) {
                                String key = whiteArray.getString(i);
                                if (!StringUtils2.isEmpty(key)) {
                                    whitelist.put(key, StringDecoder.decode(""));
                                }
                            }
                        }

                        JSONArray blackArray = resultObj.optJSONObject(StringDecoder.decode("")).optJSONArray(StringDecoder.decode(""));
                        if (blackArray != null && blackArray.length() > 0) {
                            for (int i = 0, length = blackArray.length(); i < length; i++) {
                                String key = blackArray.getString(i);
                                if (!StringUtils2.isEmpty(key)) {
                                    blacklist.put(key, StringDecoder.decode(""));
                                }
                            }
                        }
                    } else {
                        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        // A debug reply without the list object clears both maps.
                        if (!whitelist.isEmpty()) {
                            whitelist.clear();
                        }
                        if (!blacklist.isEmpty()) {
                            blacklist.clear();
                        }
                    }
                }
            } catch (Throwable e) {
            }

            // Any reply that parses, successful or not, returns the backoff to 2 minutes.
            backoffMs = 120000L;

            return success;
        } catch (Throwable e) {
            if (Analytics.isDebugEnabled() && (e instanceof CommonHttpException)) {
                CommonHttpException httpException = (CommonHttpException) e;
                // Only a 509 in debug mode raises the backoff to 15 minutes.
                if (httpException.getResponseCode() == 509) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    backoffMs = 900000L;
                }
            }
            throw e;
        }
    }

    private void commitStorage() {
        // Purges old rows; runs once at thread start and again on each cursor reset.
        StatsDatabase helper = StatsDatabase.getInstance(context);
        helper.purgeOld();
    }

    /**
     * Holds the default handler that was in place before install, or null if crashHandler was
     * already installed.
     */
    static Thread.UncaughtExceptionHandler previousUncaughtHandler;

    static final Thread.UncaughtExceptionHandler crashHandler = new CrashHandler();

    /**
     * 应用初始化处设置拦截异常
     */
    static void install(Context ctx) {
        // A null context leaves every static field unchanged.
        if (ctx == null) {
            return;
        }
        appContext = ctx.getApplicationContext();

        previousUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Makes a second call harmless: crashHandler is never recorded as its own predecessor or
        // set twice.
        if (previousUncaughtHandler == crashHandler) {
            previousUncaughtHandler = null;
        } else {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    /**
     * 上传Event文件
     */
    private void uploadEventFiles() {
        // Imports cached event files into the database through saveRecord and then deletes every
        // file, read or not.
        BufferedReader br = null;
        try {
            File fileDir = new File(DeviceCheck.getCacheDirPath(context), StringDecoder.decode(""));
            File[] files = fileDir.listFiles(eventFileFilter);
            if (files != null && files.length > 0) {
                // Sorted descending by path, so files[0] holds the greatest name.
                Arrays.sort(files, Collections.reverseOrder());
                String previousFileName = lastEventFileName;
                lastEventFileName = files[0].getName();
                // 超过5个或遇到上次处理过的文件后，其余文件只删除不读取
                boolean shouldSkip = false;
                for (int i = 0, length = files.length; i < length; i++) {
                    File file = files[i];
                    // Once set, shouldSkip stays true. For example, with 8 files and the previous
                    // name at index 2, files 0 and 1 are read, and files 2 to 7 are only deleted.
                    if (i >= 5 || (previousFileName != null && previousFileName.equals(file.getName()))) {
                        shouldSkip = true;
                    }
                    // Files of 16 KiB or more are deleted without being read.
                    if (!shouldSkip && file.length() < 16 * 1024) {
                        try {
                            br = new BufferedReader(new FileReader(file));
                            // Only the first line is parsed as a JSON record.
                            String line = br.readLine();
                            br.close();

                            try {
                                saveRecord(new JSONObject(line));
                            } catch (Exception ex) {
                            }
                        } catch (Exception e) {
                        }
                    }
                    try {
                        // Every file is deleted whether or not it was read or saved.
                        file.delete();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception ex) {
        } finally {
            IoUtils.closeQuietly(br);
        }
    }


    /**
     * 上传sessionFile
     */
    private void uploadSessionFiles() {
        // Same scan and skip rules as uploadEventFiles, but parses a multi-line format into one
        // saved record per file.
        File file;
        BufferedReader br = null;
        try {
            File sessionDir = new File(DeviceCheck.getCacheDirPath(context), StringDecoder.decode(""));
            File[] files = sessionDir.listFiles(sessionFileFilter);
            if (files != null && files.length > 0) {
                Arrays.sort(files, Collections.reverseOrder());
                String previousFileName = lastSessionFileName;
                lastSessionFileName = files[0].getName();
                // 超过5个或遇到上次处理过的文件后，其余文件只删除不读取
                boolean shouldSkip = false;
                for (int i = 0, length = files.length; i < length; i++) {
                    file = files[i];
                    if (i >= 5 || (previousFileName != null && previousFileName.equals(file.getName()))) {
                        shouldSkip = true;
                    }
                    // A fresh buffer for each file, so bodies never mix.
                    StringBuffer buffer = new StringBuffer();
                    if (!shouldSkip && file.length() < 16 * 1024) {
                        try {
                            br = new BufferedReader(new FileReader(file));
                            String line;
                            long headerNumber = 0L;
                            String headerLine = null;
                            int lineCount = 0;
                            // 第一行为数字，第二行为标记行，其余为正文
                            while ((line = br.readLine()) != null) {
                                if (lineCount == 0) {
                                    // A non-numeric first line throws; the catch drops the file's
                                    // record, and the file is still deleted.
                                    headerNumber = Long.parseLong(line);
                                } else if (lineCount == 1) {
                                    headerLine = line;
                                } else {
                                    buffer.append(line + "\n");
                                }
                                lineCount++;
                            }
                            br.close();
                            br = null;

                            try {
                                JSONObject record = new JSONObject();
                                record.put(StringDecoder.decode(""), buffer.toString().trim());
                                record.put(StringDecoder.decode(""), 1);
                                // A file with fewer than two lines leaves headerLine null, so this
                                // call throws, the catch drops the record and the file is still
                                // deleted.
                                if (!headerLine.startsWith(StringDecoder.decode(""))) {
                                    record.put(StringDecoder.decode(""), headerLine);
                                }
                                // The header number is stored only when positive.
                                if (headerNumber > 0L) {
                                    record.put(StringDecoder.decode(""), headerNumber);
                                }
                                // The flag is 1 when the header line contains a marker, otherwise
                                // 0.
                                if (headerLine != null && headerLine.contains(StringDecoder.decode(""))) {
                                    record.put(StringDecoder.decode(""), 1);
                                } else {
                                    record.put(StringDecoder.decode(""), 0);
                                }
                                saveRecord(record);
                            } catch (Exception ex) {
                            }
                        } catch (Exception e) {
                        }
                    }
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
        } finally {
            // Closes a reader left open when an exception skipped its close.
            IoUtils.closeQuietly(br);
        }
    }


    /**
     * 从文件中取出下一条数据，并进行一次网络请求。
     * 返回true表示“已处理一条数据，可继续发送”
     * 返回false表示“暂不继续发送”
     */
    private boolean trySendNext() {
        // Imports cached files on every call, even when the network is down.
        uploadEventFiles();
        uploadSessionFiles();
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return false;
        }
        // For example, with the cursor at -1, lastCheckTime 10:00:00 and backoffMs 120000, no
        // reset happens at 10:01; at 10:02:01 the cursor returns to 0 and old rows are purged.
        if (readCursor < 0 && (System.currentTimeMillis() - lastCheckTime > backoffMs)) {
            // 重置读游标
            readCursor = 0;
            commitStorage();
            lastCheckTime = System.currentTimeMillis();
        }
        if (readCursor < 0) {
            // 游标小于0，终止上报
            return false;
        }

        Session2 message = null;
        StatsDatabase helper = StatsDatabase.getInstance(context);
        // 从db中读取session
        message = helper.getSession(readCursor);
        if (message == null) {
            readCursor = -1; // 取到的消息为null，将游标置为-1，表示数据全部发送完。
            return false;
        }
        // 游标向后推移
        if (readCursor < message.id) {
            readCursor = message.id;
        } else {
            ++readCursor;
        }

        // An empty payload is skipped without a send or an attempt record, and still counts as
        // progress.
        if (message.payload == null || message.payload.length() == 0) {
            // 顺序上报，游标向后推移
            return true;
        }

        boolean success = false;
        try {
            // Type 0 goes to the event URL and may be compressed, type 1 goes uncompressed to the
            // session URL, and any other type is recorded as success without sending.
            if (message.type == 0) {
                success = sendPayload(Analytics.getEventUrl(), message.payload, true);
            } else if (message.type == 1) {
                success = sendPayload(Analytics.getSessionUrl(), message.payload, false);
            } else {
                success = true;
            }
        } catch (Throwable e) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        // 更新上报状态
        helper.recordAttempt(message.id, success);
        // 顺序上报，游标向后推移
        return true;
    }

    @Override
    public void run() {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Purges at start and sets both timestamps, so the first backoff and timer periods are
        // measured from here.
        commitStorage();
        lastCheckTime = System.currentTimeMillis();
        lastSendTime = System.currentTimeMillis();
        // Carries a record polled in the wait block into the next outer pass, where it is
        // dispatched first.
        BaseRecord message = null;
        sendLoop:
        while (true) {
            int sentCount = 0;
            while (true) {
                if (message == null) {
                    // The stop flag is checked only when no record is in hand; breaking here
                    // leaves both loops and ends the thread.
                    synchronized (pendingQueue) {
                        // 等待消息队列
                        if (stopFlag.get()) {
                            break;
                        }
                        if (!pendingQueue.isEmpty()) {
                            // 在队列中获取第一条task任务
                            message = pendingQueue.poll();
                        }
                    }
                }
                if (message != null) {
                    // 处理任务消息
                    dispatchTask(message);
                    message = null;
                    // Keeps dispatching until the queue is empty before any timed or row sending.
                    continue;
                }

                // 本地读任务，循环读上报
                long timedInterval = sendIntervalMs.get();
                // 定时上报控制，小于20S不触发定时
                if (timedInterval < 20000L) {
                    timedInterval = 0;
                }
                SettingsBean sessionMessage = currentSession;
                long sessionId = 0;
                // A debug or missing session gives id 0, which turns the timer off for this pass.
                if (sessionMessage != null && !sessionMessage.debugMode) {
                    sessionId = sessionMessage.startTime;
                }
                long now = System.currentTimeMillis();
                if (timedInterval > 0 && sessionId > 0) {
                    // For example, with an interval of 30000, lastSendTime 1000 and now 32000, the
                    // gap of 31000 exceeds the interval and the session is sent.
                    if (now - lastSendTime > timedInterval) {
                        if (!NetworkChecker.isNetworkAvailable(context)) {
                            // With no network the timer is off for this pass, so the wait below
                            // has no timeout.
                            timedInterval = 0;
                        } else {
                            lastSendTime = now;
                            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + timedInterval);
                            //立即发送当前的基本信息
                            // 同步上报定时session sessionMessage
                            sendSessionInternal(sessionMessage, null, true, 0, false);
                        }
                    }
                } else {
                    timedInterval = 0;
                }

                // In debug mode the fifth success in a pass sets the cursor to -1, so sending
                // resumes only after the backoff; otherwise rows are sent back to back.
                if (trySendNext()) {
                    if (Analytics.isDebugEnabled() && ++sentCount > 4) {
                        readCursor = -1;
                    } else {
                        continue;
                    }
                }

                //等待一段时间后发送下次
                synchronized (pendingQueue) {
                    if (pendingQueue.isEmpty()) {
                        try {
                            if (timedInterval > 0) {
                                Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + timedInterval);
                                pendingQueue.wait(timedInterval);
                            } else {
                                pendingQueue.wait();
                            }
                        } catch (InterruptedException e) {
                        }
                        // A wake-up or interrupt without a stop simply starts the next pass.
                        if (stopFlag.get()) {
                            break;
                        }
                    } else {
                        message = pendingQueue.poll();
                    }
                    // Restarting the outer loop resets sentCount.
                    continue sendLoop;
                }
            }
            // Reached only when the stop flag breaks the inner loop.
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
    }
}
