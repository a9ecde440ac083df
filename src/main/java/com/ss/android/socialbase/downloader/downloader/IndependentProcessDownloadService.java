/*
 * Runs the download service with the task store in place of the backup store. super.onCreate
 * attaches the backup store first; this onCreate then replaces the delegate and attaches the new
 * one, so later lifecycle calls reach the task store.
 */
package com.ss.android.socialbase.downloader.downloader;

import java.lang.ref.WeakReference;

import app.download.ipc.DownloadManager2;

public class IndependentProcessDownloadService extends DownloadService {

    private static final String TAG = "IndependentProcessDownloadService";

    @Override
    public void onCreate() {
        super.onCreate();

        DownloadManager2.setAppContext(this);
        downloadDelegate = DownloadManager2.getTaskStore();
        downloadDelegate.attachService(new WeakReference<>(this));

    }


}
