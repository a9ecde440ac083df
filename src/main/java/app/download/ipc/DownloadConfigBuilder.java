/*
 * Collects the settings for one download as plain fields. The constructor takes the required
 * context and URL, chained setters fill optional values and each returns this, and getters hand
 * every value to the code that consumes the configuration. Nothing is validated, copied or frozen,
 * so the instance can still change after it is handed off, and lists and listeners are shared by
 * reference with the caller. For example, new DownloadConfigBuilder(ctx,
 * url).setFileName(name).setRetryCount(3) yields one object with those two fields set and the rest
 * at their defaults.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ss.android.socialbase.downloader.segment.e;

import java.util.List;

public class DownloadConfigBuilder {
    /**
     * Assigned only by the constructor, since no setter writes it; it is stored as given, so a
     * blank or malformed value is not rejected here.
     */
    private String url;              // 下载链接（必填）
    private String savePath;         // 保存路径
    private String fileName;         // 文件名
    private boolean autoRename = false;                   // 是否自动重命名
    private String description;      // 对下载的描述
    private boolean notificationEnabled;    // 是否显示通知
    private boolean supportRange = true;    // 是否支持断点续传（范围请求）
    private String title;            // 标题
    /**
     * Kept by reference: setTasks and getTasks pass the same List object, so later edits by the
     * caller show up here; null until setTasks is called.
     */
    private List<e> tasks;
    private String referer;          // 下载Referer
    /**
     * Computed per instance when the builder is constructed, by calling
     * StringCrypto.decryptString; setUserAgent overwrites it, including with null.
     */
    private String userAgent = StringCrypto.decryptString(""); // 下载UA
    private boolean hidden;
    private boolean resumable;
    private boolean retryEnabled;
    private String cookie;

    private boolean autoStart;            // 自动启动
    private boolean queued;               // 加入队列
    /**
     * Starts non-null; getPriority returns null only after setPriority(null).
     */
    private Priority priority = Priority.DEFAULT;    // 优先级
    private boolean multiThread;          // 多线程下载

    /**
     * No initializer, so it is 0 until setRetryCount is called; any int, including a negative one,
     * is stored unchecked.
     */
    private int retryCount ;            // 最大重试次数
    /**
     * Reached through getStrategy and setStrategy, whose names differ from the field's.
     */
    private UriResolver uriResolver;

    private JsonConvertible interceptor;    // 下载拦截器
    private AppDownloadListener logger;    // 自定义日志监听器
    private DelayCalculator callback;
    private BaseDownloadNotification handler;
    private boolean checkDisk;               // 检查磁盘空间
    private boolean verifyMd5 = false;             // 验证文件MD5
    private ByteRangeCalculator notifier;
    /**
     * setBufferSize stores zero or negative values without any check.
     */
    private int bufferSize = 150;         // 缓冲区大小
    private boolean showProgress = true;          // 显示下载进度

    private DownloadTaskListener downloadListener;  // 下载任务监听器
    private DownloadTaskListener notificationListener; // 通知栏监听器
    private boolean forceDownload = false;       // 强制下载
    private boolean useCache = true;              // 使用缓存
    private LegacyDownloadListener tracker;
    private Context context;

    public DownloadConfigBuilder(@NonNull Context context, @NonNull String url) {
        // Keeps the application context instead of the argument, so holding this builder does not
        // keep an Activity alive; a null context throws NullPointerException here, because
        // @NonNull is only an annotation and checks nothing.
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public Context getContext() {
        // Always the application context captured by the constructor, never the context originally
        // passed in.
        return context;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public List<e> getTasks() {
        // Returns the stored list itself, not a copy, or null if it was never set.
        return tasks;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }

    public boolean isSupportRange() {
        return supportRange;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public DownloadTaskListener getDownloadListener() {
        return downloadListener;
    }

    public DownloadTaskListener getNotificationListener() {
        return notificationListener;
    }

    public String getDescription() {
        return description;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public BaseDownloadNotification getHandler() {
        return handler;
    }

    public DelayCalculator getCallback() {
        return callback;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public String getReferer() {
        return referer;
    }

    public String getCookie() {
        return cookie;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public boolean isCheckDisk() {
        return checkDisk;
    }

    public boolean isHidden() {
        return hidden;
    }

    public ByteRangeCalculator getNotifier() {
        return notifier;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isQueued() {
        return queued;
    }

    public boolean isMultiThread() {
        return multiThread;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public Priority getPriority() {
        return priority;
    }

    public boolean isVerifyMd5() {
        return verifyMd5;
    }

    public String getTitle() {
        return title;
    }

    public JsonConvertible getInterceptor() {
        return interceptor;
    }
    public LegacyDownloadListener getTracker() {
        return tracker;
    }

    public AppDownloadListener getLogger() {
        return logger;
    }

    public UriResolver getStrategy() {
        return uriResolver;
    }

    // Setter 方法（带链式调用支持）
    public DownloadConfigBuilder setFileName(String fileName) {
        // Each setter only assigns its field and returns this, so chained calls are
        // order-independent except when one setter is called twice, where the last value wins.
        this.fileName = fileName;
        return this;
    }

    public DownloadConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DownloadConfigBuilder setSavePath(@NonNull String savePath) {
        // The @NonNull annotation is not enforced: a null path is stored like any other value.
        this.savePath = savePath;
        return this;
    }

    public DownloadConfigBuilder setTasks(List<e> tasks) {
        this.tasks = tasks;
        return this;
    }

    public DownloadConfigBuilder setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public DownloadConfigBuilder setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }

    public DownloadConfigBuilder setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
        return this;
    }

    public DownloadConfigBuilder setDownloadListener(DownloadTaskListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public DownloadConfigBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public DownloadConfigBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public DownloadConfigBuilder setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        return this;
    }

    public DownloadConfigBuilder setCallback(DelayCalculator callback) {
        this.callback = callback;
        return this;
    }

    public DownloadConfigBuilder setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public DownloadConfigBuilder setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    public DownloadConfigBuilder setCookie(String cookie) {
        this.cookie = cookie;
        return this;
    }

    public DownloadConfigBuilder setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    public DownloadConfigBuilder setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public DownloadConfigBuilder setCheckDisk(boolean checkDisk) {
        this.checkDisk = checkDisk;
        return this;
    }

    public DownloadConfigBuilder setVerifyMd5(boolean verifyMd5) {
        this.verifyMd5 = verifyMd5;
        return this;
    }

    public DownloadConfigBuilder setQueued(boolean queued) {
        this.queued = queued;
        return this;
    }

    public DownloadConfigBuilder setMultiThread(boolean multiThread) {
        this.multiThread = multiThread;
        return this;
    }

    public DownloadConfigBuilder setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    public DownloadConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadConfigBuilder setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public DownloadConfigBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadConfigBuilder setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public DownloadConfigBuilder setStrategy(UriResolver uriResolver) {
        this.uriResolver = uriResolver;
        return this;
    }
}
