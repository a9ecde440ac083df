package com.daltedex.ads.naga.internal;

/**
 * The downloader driven from the download's notification: its actions (show, click, skip, close)
 * come back through AdActionReceiver with the download's key.
 */
public class AdEventDispatcher extends DownloadController {
    private static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    public static AdEventDispatcher getInstance() {
        return INSTANCE;
    }

    /** The notification was shown again: nothing changes for a running download. */
    public void dispatchShow(String key) {
        findTask(key);
    }

    /** The finished download's notification was tapped: its installer screen is opened again. */
    public void dispatchClick(String key) {
        Task task = findTask(key);
        if (task != null && task.status == Status.DONE) {
            onResponse(key, task.handle.call);
        }
    }

    /** The user skipped the download: it stops. */
    public void dispatchSkip(String key) {
        cancel(key);
    }

    /** The notification was dismissed: the download stops. */
    public void dispatchClose(String key) {
        cancel(key);
    }
}
