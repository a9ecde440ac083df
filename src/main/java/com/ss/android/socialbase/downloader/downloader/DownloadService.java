/*
 * Hosts the download engine as an Android service by handing each lifecycle call to a
 * ServiceDelegate. onCreate registers the service as the app context and attaches it to the backup
 * task store. onBind, onStartCommand and onDestroy forward to that delegate whenever it is set.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.lang.ref.WeakReference;

import app.download.ipc.DownloadManager2;
import app.download.ipc.Logger2;
import app.download.ipc.ServiceDelegate;
import app.download.ipc.StringCrypto;

public class DownloadService extends Service {

    private static final String TAG = "";

    /**
     * Protected so a subclass can swap in another delegate after super.onCreate.
     */
    protected ServiceDelegate downloadDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager2.setAppContext(this);
        downloadDelegate = DownloadManager2.getBackupTaskStore();
        // A weak reference lets the delegate reach the service without keeping it alive after it
        // is destroyed.
        downloadDelegate.attachService(new WeakReference<>(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.logDebug(TAG, StringCrypto.decryptString("") + (downloadDelegate != null));
        return downloadDelegate != null ? downloadDelegate.onBind(intent) : null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Logger2.isDebugEnabled()) {
            Logger2.logDebug(TAG, StringCrypto.decryptString(""));
        }
        if (downloadDelegate != null) {
            downloadDelegate.onStartCommand(intent, flags, startId);
        }
        // The system restarts the service after killing it and redelivers the last intent.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        if (Logger2.isDebugEnabled()) {
            Logger2.logDebug(TAG, StringCrypto.decryptString(""));
        }
        if (downloadDelegate != null) {
            downloadDelegate.onDestroy();
            // Nulling the delegate makes any later lifecycle call skip forwarding.
            downloadDelegate = null;
        }
        super.onDestroy();
    }
}
