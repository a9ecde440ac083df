/*
 * Minimal controller keyed by a slot id and app key. The constructor builds one download config
 * and binds it with no callback, and resume binds again. Destroy removes the slot from the
 * downloader and drops the context. executeDownload pauses and cancelDownload cancels by slot id;
 * the click, deep-link and listener methods do nothing or return false.
 */
package com.bytedance.sdk.openadsdk.downloadnew.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.downloadnew.report.DownloadEventFactory;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.ipc.AdDownloadTask;

public class BasicDownloadController implements DownloadCallbackHolder {
    /**
     * Set by every bind; stopDownload only removes the slot when this is true, so a second destroy
     * does nothing.
     */
    private AtomicBoolean downloading = new AtomicBoolean(false);
    private AdDownloadTask downloadConfig;
    private WeakReference<Context> contextRef;
    private String slotId;
    private String appKey;

    public BasicDownloadController(Context context, String str, String appKey) {
        contextRef = new WeakReference<>(context);
        this.slotId = str;
        this.appKey = appKey;
        downloadConfig = DownloadEventFactory.buildDownloadEvent(str, appKey).build();
        init();
    }
    private Context getContext() {
        return (contextRef == null || contextRef.get() == null) ? AppContextHolder.getContext() : contextRef.get();
    }
    @Override
    public void init() {
        startDownload();
    }

    private synchronized void stopDownload() {
        if (downloading.get()) {
            downloading.set(false);
            DownloadHelper.getDownloader().remove(slotId);
        }
    }
    /**
     * The flag is set before binding, and the null callback means no progress events reach this
     * controller.
     */
    private synchronized void startDownload() {
        downloading.get();
        downloading.set(true);
        DownloadHelper.getDownloader().bind(getContext(), null, downloadConfig);
    }

    @Override
    public void onResume() {
        startDownload();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        stopDownload();
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    /**
     * Pauses the slot rather than starting it; handleDownloadClick returns false and never calls
     * this.
     */
    @Override
    public void executeDownload() {
        DownloadHelper.getDownloader().pause(slotId);
    }

    @Override
    public void cancelDownload() {
        resetDownload(0);
    }

    /**
     * Cancels by slot id, not by config id as the full controller does.
     */
    public void resetDownload(long j) {
        DownloadHelper.getDownloader().cancel(slotId, true);
    }

    @Override
    public void registerListener(final int i, com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder.DownloadCallback callback) {

    }

    @Override
    public void handleAdClick() {

    }

    @Override
    public boolean canOpenDeepLink() {
        return false;
    }

    @Override
    public boolean handleDownloadClick() {
        return false;
    }

    @Override
    public boolean openInstalledApp() {
        return false;
    }

    @Override
    public boolean openDeepLink(boolean z) {
        return false;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener tTAppDownloadListener) {

    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public void setView(View view) {
    }
}
