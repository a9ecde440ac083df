/*
 * Brings this app to the foreground and attaches a notification's parameters as intent extras. It
 * scans up to 100 running tasks for one whose top activity belongs to this package, and restarts
 * that component so that its existing task comes forward. If no task matches or the scan throws,
 * it uses the package's launcher intent instead. If that intent is also absent, it only logs an
 * error. NotificationSkipHandler starts it on a new thread for skip type 1.
 */
package com.vivo.push.command;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.util.PushLog;

import java.util.List;
import java.util.Map;

import app.download.ipc.StringCrypto;

final class BringAppToFrontTask implements Runnable {
    final NotificationSkipHandler handler;
    final Context context;
    /**
     * Extras for whichever intent is finally started. They are copied on through
     * NotificationSkipHandler.addExtras.
     */
    final Map params;

    BringAppToFrontTask(NotificationSkipHandler notificationSkipHandler, Context context, Map map) {
        this.handler = notificationSkipHandler;
        this.context = context;
        this.params = map;
    }

    @Override
    public final void run() {
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
        try {
            // The list is capped at 100 entries, and the first task in the returned order whose
            // top activity is in this package wins.
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
            if (runningTasks != null) {
                for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
                    ComponentName componentName = runningTaskInfo.topActivity;
                    if (componentName.getPackageName().equals(packageName)) {
                        String str = StringCrypto.decryptString("");
                        StringBuilder stringBuilder = new StringBuilder(StringCrypto.decryptString(""));
                        stringBuilder.append(componentName.getClassName());
                        PushLog.d(str, stringBuilder.toString());
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        // NEW_TASK is needed because the context need not be an Activity.
                        // RESET_TASK_IF_NEEDED lets the system surface the matching existing task
                        // instead of stacking a fresh copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        NotificationSkipHandler.addExtras(intent, this.params);
                        context.startActivity(intent);
                        // Returning here skips the launcher fallback below.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while querying or starting is logged, and control falls through to the
            // launcher path.
            PushLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        // no running task of this app: start it through its launcher intent
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This is null when the package declares no launcher activity, and then nothing is
        // started.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationSkipHandler.addExtras(launchIntentForPackage, this.params);
            context.startActivity(launchIntentForPackage);
            return;
        }
        PushLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
}
