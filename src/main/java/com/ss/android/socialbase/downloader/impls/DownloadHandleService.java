package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import app.download.ipc.DownloadManager2;
import app.download.ipc.DownloadTaskManager2;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class DownloadHandleService extends Service {

    private static final String TAG = DownloadHandleService.class.getSimpleName();

    public DownloadHandleService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager2.setAppContext(this);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        handleIntent(intent);

        return START_NOT_STICKY;
    }

    private void handleIntent(final Intent intent) {

        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        final int taskId = intent.getIntExtra(StringCrypto.decryptString(""), 0);
        if (taskId == 0) {
            return;
        }

        if (action.equals(StringCrypto.decryptString(""))) {
            DownloadManager2.getDownloadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DownloadTaskManager2.getInstance().isCompleted(taskId);
                    }
                    catch (Exception e) {
                        ErrorReporter2.reportException(e);
                    }
                }
            });
        }
        else if (action.equals(StringCrypto.decryptString(""))) {
            DownloadTaskManager2.getInstance().activate(taskId);
        }
        else if (action.equals(StringCrypto.decryptString(""))) {
            DownloadManager2.startService();
        }
    }
}
