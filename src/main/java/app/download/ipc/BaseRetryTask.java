package app.download.ipc;

import android.content.Context;

import java.io.File;

/**
 * The set-up of the usage-statistics tracker (EventTracker3): where it keeps its files, how often
 * it uploads, and how a failed request is retried. Subclasses give the app's values.
 */
public abstract class BaseRetryTask {
    static final int DEFAULT_RETRY_COUNT = 3;
    static final long DEFAULT_RETRY_DELAY_MS = 60 * 1000L;
    static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    private volatile boolean uploadEnabled = true;

    public abstract Context getContext();

    protected abstract void onResult(boolean isSuccess);

    protected abstract String getAppId();

    protected abstract boolean isDebug();

    protected abstract void clearToken();

    protected abstract int getMinRetryInterval();

    protected abstract int getMaxRetryInterval();

    protected abstract String getChannel();

    /** How often a request that failed with statusCode is tried again. */
    protected int getRetryCount(int statusCode) {
        return DEFAULT_RETRY_COUNT;
    }

    protected long getRetryDelay() {
        return DEFAULT_RETRY_DELAY_MS;
    }

    /** Directory of the event files. */
    File getCacheDir() {
        File dir = new File(getContext().getCacheDir(), "usage");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Upload interval in ms; below 0 there is no periodic upload (no upload server is set). */
    long getInterval() {
        return -1;
    }

    String getKeySeed() {
        return getAppId();
    }

    String getLogFileName() {
        return "usage.log";
    }

    /** Event files older than this are dropped; 0 keeps them. */
    long getMaxAgeMillis() {
        return MAX_AGE_MS;
    }

    boolean isUploadForced() {
        return false;
    }

    boolean isVerbose() {
        return isDebug();
    }

    /** Most event files kept; below 0 no limit. */
    int getExtra() {
        return -1;
    }

    void reportError(String message, Throwable e) {
        onError(message, e);
    }

    /** How long (ms) after a failed activation it is tried again. */
    protected long getRetryInterval() {
        return DEFAULT_RETRY_DELAY_MS;
    }

    /** Told of a failure of the tracker's work. */
    public void onError(String msg, Throwable tr) {
        ErrorReporter2.report(tr);
    }

    void setUploadEnabled(boolean enabled) {
        uploadEnabled = enabled;
    }

    boolean isUploadEnabled() {
        return uploadEnabled;
    }

    /** The tracker's config text kept with the app, if any. */
    String getContent() {
        return null;
    }

    String getFileName() {
        return "usage_config";
    }
}
