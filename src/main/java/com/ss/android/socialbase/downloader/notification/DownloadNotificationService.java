package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.download.ipc.ChunkUtils;
import app.download.ipc.DownloadManager;
import app.download.ipc.DownloadManager2;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class DownloadNotificationService extends Service {

    private static final String TAG = DownloadNotificationService.class.getSimpleName();

    private NotificationManager notificationManager = null;

    public DownloadNotificationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager2.setAppContext(this);
        notificationManager = (NotificationManager) getSystemService(StringCrypto.decryptString(""));
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        handleIntent(intent);

        return START_REDELIVER_INTENT;
    }

    private void handleIntent(final Intent intent) {

        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        final int nid = intent.getIntExtra(StringCrypto.decryptString(""), 0);
        if (action.equals(StringCrypto.decryptString(""))) {
            final Notification notification = intent.getParcelableExtra(StringCrypto.decryptString(""));
            if (nid != 0 && notification != null && notificationManager != null) {
                notificationManager.notify(nid, notification);
            }
        }
        else if (action.equals(StringCrypto.decryptString(""))) {
            if (nid != 0) {
                notificationManager.cancel(nid);
            }
        }
        else if (action.equals(StringCrypto.decryptString(""))) {
            final ExecutorService executor = DownloadManager2.getDownloadPool();
            if (executor != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!ChunkUtils.hasPermission(DownloadNotificationService.this,
                                    StringCrypto.decryptString(""))) {
                                return;
                            }

                            final ConnectivityManager manager =
                                    (ConnectivityManager) DownloadNotificationService.this.getSystemService(
                                            StringCrypto.decryptString(""));

                            if (manager != null) {
                                final NetworkInfo nif = manager.getActiveNetworkInfo();
                                if (nif == null || !nif.isConnected()) {
                                    return;
                                }

                                List<String> urls = new ArrayList<String>();
                                urls.add(StringCrypto.decryptString(""));
                                urls.add(StringCrypto.decryptString(""));

                                final Context context = getApplicationContext();
                                if (context != null) {
                                    DownloadManager.getInstance(context).enqueueUrls(urls);
                                }
                            }
                        }
                        catch (Exception e) {
                            ErrorReporter2.reportException(e);
                        }
                    }
                });
            }
        }
        else if (action.equals(StringCrypto.decryptString("")) ||
                action.equals(StringCrypto.decryptString("")) ||
                action.equals(StringCrypto.decryptString("")) ||
                action.equals(StringCrypto.decryptString(""))) {

            final ExecutorService downloadThreadPool = DownloadManager2.getDownloadExecutor();
            if (downloadThreadPool != null) {
                downloadThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DownloadManager.getInstance(DownloadNotificationService.this).clearAll();
                        }
                        catch (Exception e) {
                            ErrorReporter2.reportException(e);
                        }
                    }
                });
            }
        }
    }
}
