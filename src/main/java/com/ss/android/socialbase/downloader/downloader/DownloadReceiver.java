/*
 * Forwards selected broadcast actions to DownloadNotificationService by starting it with an intent
 * that carries the same action. onReceive drops a null context, a null intent and empty actions.
 * It sends one action through startNotificationService after a debug log and four others through
 * startNotificationServiceFromAction; unmatched actions are ignored. Both helpers build the same
 * explicit intent and report any failure instead of throwing it.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

import app.download.ipc.Logger2;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class DownloadReceiver extends BroadcastReceiver {
    private static final String TAG = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String intentAction = intent.getAction();
        if (TextUtils.isEmpty(intentAction)) {
            return;
        }
        if (intentAction.equals(StringCrypto.decryptString(""))) {
            if (Logger2.isDebugEnabled()) {
                Logger2.verbose(TAG, StringCrypto.decryptString(""));
            }
            startNotificationService(context, intentAction);
        } else if (intentAction.equals(StringCrypto.decryptString("")) || intentAction.equals(StringCrypto.decryptString("")) || intentAction.equals(StringCrypto.decryptString("")) || intentAction.equals(StringCrypto.decryptString(""))) {
            startNotificationServiceFromAction(context, intentAction);
        }
    }

    private void startNotificationService(Context context, String action) {
        try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(action);
            // startService can throw, for example when the platform disallows starting a service
            // from the background; the exception is reported and the broadcast still completes.
            context.startService(intent);
        } catch (Exception ex) {
            ErrorReporter2.reportError(ex);
        }
    }

    private void startNotificationServiceFromAction(Context context, String action) {
        try {
            Intent intent1 = new Intent(context, DownloadNotificationService.class);
            intent1.setAction(action);
            context.startService(intent1);
        } catch (Exception ex) {
            ErrorReporter2.reportError(ex);
        }
    }
}
