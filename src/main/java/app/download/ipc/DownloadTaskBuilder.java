/*
 * Collects callbacks, collaborators and request settings for one download, then hands itself to
 * DownloadTaskManager2 on enqueue. Request settings are forwarded straight to the inner
 * requestBuilder. Callbacks and collaborators stay in fields that DownloadController rereads on
 * each dispatch. Setters named set... return this for chaining, except setSilent, while the clear
 * and replace methods return nothing.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.c;
import com.ss.android.socialbase.downloader.segment.e;

import java.util.List;

public class DownloadTaskBuilder {

    /**
     * Null until enqueue builds it or the one-argument constructor supplies it; getStatus and
     * isResumable both guard against null.
     */
    private c taskInfo;
    /**
     * DownloadController uses completeCallback and headerProvider to decide whether status
     * messages go to its main Handler, and sends per-status calls to failCallback.
     */
    private DownloadTaskListener completeCallback;
    private DownloadTaskListener headerProvider;
    private DownloadTaskListener failCallback;

    /**
     * Stored and read here only; no request setting is derived from it.
     */
    private boolean silent = false;

    /**
     * Kept on the builder for getSpeedLimiter; unlike the request settings it is not passed to
     * requestBuilder.
     */
    private DelayCalculator speedLimiter;
    private ByteRangeCalculator checkProcessor;

    /**
     * Of these collaborators, DownloadController reads pathResolver as its interceptor and
     * eventHook as its stats sink.
     */
    private ConnectionFactory connectionFactory;
    private LegacyDownloadListener pathResolver;
    private ResourceInterceptor interceptor;
    private JsonConvertible eventHook;
    private StatusMonitor statusMonitor;

    /**
     * Created with the builder; every request setter writes into it, and enqueue turns it into
     * taskInfo.
     */
    private c.ccc requestBuilder = new c.ccc();

    /**
     * Returns -1 before a task record exists; otherwise taskInfo.cce(), the same value enqueue
     * returns and DownloadController passes to every store call.
     */
    public int getStatus() {
        if (taskInfo == null) {
            return -1;
        }

        return taskInfo.cce();
    }

    /**
     * DownloadController rereads these callbacks on every dispatch, so clearing or replacing one
     * takes effect on its next status. With both completeCallback and headerProvider null, its
     * Handler is no longer used.
     */
    public void clearCompleteCallback() {
        completeCallback = null;
    }

    public void replaceCompleteCallback(DownloadTaskListener callback) {
        completeCallback = callback;
    }

    public void clearHeaderProvider() {
        headerProvider = null;
    }

    public void replaceHeaderProvider(DownloadTaskListener provider) {
        headerProvider = provider;
    }

    /**
     * Starts with no task record; enqueue creates one from the request settings.
     */
    public DownloadTaskBuilder() {
    }

    /**
     * Wraps an existing record so getStatus and isResumable work before enqueue; a later enqueue
     * still replaces it with one built from requestBuilder.
     */
    public DownloadTaskBuilder(c taskInfo) {
        this.taskInfo = taskInfo;
    }

    public c getTaskInfo() {
        return taskInfo;
    }

    public DownloadTaskListener getCompleteCallback() {
        return completeCallback;
    }

    public DownloadTaskListener getHeaderProvider() {
        return headerProvider;
    }

    public DownloadTaskListener getFailCallback() {
        return failCallback;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public ConnectionFactory getConnectionFactory() {
        return connectionFactory;
    }

    public LegacyDownloadListener getPathResolver() {
        return pathResolver;
    }

    public JsonConvertible getEventHook() {
        return eventHook;
    }

    public DelayCalculator getSpeedLimiter() {
        return speedLimiter;
    }

    public ByteRangeCalculator getCheckProcessor() {
        return checkProcessor;
    }

    public ResourceInterceptor getInterceptor() {
        return interceptor;
    }

    public StatusMonitor getStatusMonitor() {
        return statusMonitor;
    }

    /**
     * False with no task record; otherwise taskInfo.coq(), the same check DownloadController pairs
     * with the header provider.
     */
    public boolean isResumable() {
        return taskInfo != null && taskInfo.coq();
    }

    public DownloadTaskBuilder setSpeedLimiter(DelayCalculator speedLimiter) {
        this.speedLimiter = speedLimiter;
        return this;
    }

    public DownloadTaskBuilder setCheckProcessor(ByteRangeCalculator checkProcessor) {
        this.checkProcessor = checkProcessor;
        return this;
    }

    public DownloadTaskBuilder setCompleteCallback(DownloadTaskListener callback) {
        this.completeCallback = callback;
        return this;
    }

    public DownloadTaskBuilder setFailCallback(DownloadTaskListener callback) {
        this.failCallback = callback;
        return this;
    }

    public DownloadTaskBuilder setHeaderProvider(DownloadTaskListener provider) {
        this.headerProvider = provider;
        return this;
    }

    public DownloadTaskBuilder setInterceptor(ResourceInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public DownloadTaskBuilder setConnectionFactory(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
        return this;
    }

    public DownloadTaskBuilder setPathResolver(LegacyDownloadListener pathResolver) {
        this.pathResolver = pathResolver;
        return this;
    }

    public DownloadTaskBuilder setEventHook(JsonConvertible eventHook) {
        this.eventHook = eventHook;
        return this;
    }

    /**
     * Same assignment as setInterceptor, without returning the builder.
     */
    public void replaceInterceptor(ResourceInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Each request setter forwards to one requestBuilder method, and several share a name, told
     * apart by argument type. For example, setWifiOnly(boolean), setPriorityValue(int) and
     * setTaskName(String) all call ccc. Changing a parameter type here silently changes which
     * method runs.
     */
    public DownloadTaskBuilder setTaskName(String name) {
        requestBuilder.ccc(name);
        return this;
    }

    public DownloadTaskBuilder setUrl(String url) {
        requestBuilder.cco(url);
        return this;
    }

    public DownloadTaskBuilder setDirectory(String directory) {
        requestBuilder.ccm(directory);
        return this;
    }

    public DownloadTaskBuilder setFileName(String fileName) {
        requestBuilder.ccp(fileName);
        return this;
    }

    public DownloadTaskBuilder setMimeType(String mimeType) {
        requestBuilder.cce(mimeType);
        return this;
    }

    public DownloadTaskBuilder setWifiOnly(boolean wifiOnly) {
        requestBuilder.ccc(wifiOnly);
        return this;
    }

    public DownloadTaskBuilder setHeaders(List<e> headers) {
        requestBuilder.ccc(headers);
        return this;
    }

    public DownloadTaskBuilder setPriorityValue(int priority) {
        requestBuilder.ccc(priority);
        return this;
    }

    public DownloadTaskBuilder setForceDownload(boolean force) {
        requestBuilder.cco(force);
        return this;
    }

    public DownloadTaskBuilder setThreadCount(int threads) {
        requestBuilder.cco(threads);
        return this;
    }

    public DownloadTaskBuilder setBufferSize(int bufferSize) {
        requestBuilder.ccm(bufferSize);
        return this;
    }

    public DownloadTaskBuilder setSavePath(String savePath) {
        requestBuilder.ccr(savePath);
        return this;
    }

    public DownloadTaskBuilder setAutoRetry(boolean autoRetry) {
        requestBuilder.ccp(autoRetry);
        return this;
    }

    public DownloadTaskBuilder setShowNotification(boolean showNotification) {
        requestBuilder.ccm(showNotification);
        return this;
    }

    public DownloadTaskBuilder setAllowBackup(boolean allowBackup) {
        requestBuilder.cce(allowBackup);
        return this;
    }

    public DownloadTaskBuilder setAllowDirectoryCreate(boolean allow) {
        requestBuilder.ccr(allow);
        return this;
    }

    public DownloadTaskBuilder setEtag(String etag) {
        requestBuilder.cci(etag);
        return this;
    }

    public DownloadTaskBuilder setMd5(String md5) {
        requestBuilder.ccd(md5);
        return this;
    }

    public DownloadTaskBuilder setAllowAutoReplace(boolean allow) {
        requestBuilder.cct(allow);
        return this;
    }

    public DownloadTaskBuilder setAllowChunked(boolean allow) {
        requestBuilder.cci(allow);
        return this;
    }

    public DownloadTaskBuilder setSkipCheck(boolean skip) {
        requestBuilder.cca(skip);
        return this;
    }

    public DownloadTaskBuilder setRetryOnTimeout(boolean retry) {
        requestBuilder.ccd(retry);
        return this;
    }

    public DownloadTaskBuilder setReuseConnection(boolean reuse) {
        requestBuilder.cck(reuse);
        return this;
    }

    /**
     * Goes to a different ccc overload than setPriorityValue, because the argument is a Priority
     * rather than an int.
     */
    public DownloadTaskBuilder setPriority(Priority priority) {
        requestBuilder.ccc(priority);
        return this;
    }

    public DownloadTaskBuilder setRetryOnError(boolean retry) {
        requestBuilder.ccn(retry);
        return this;
    }

    public DownloadTaskBuilder setStatusMonitor(StatusMonitor monitor) {
        this.statusMonitor = monitor;
        return this;
    }

    /**
     * taskInfo is built before the builder is handed to DownloadTaskManager2, so getTaskInfo is
     * already set when the manager receives it. Returns taskInfo.cce(), or 0 if the built record
     * is null.
     */
    public int enqueue() {
        taskInfo = requestBuilder.ccc();
        DownloadTaskManager2.getInstance().enqueue(this);
        return taskInfo == null ? 0 : taskInfo.cce();
    }

}
