/*
 * Builds and posts a push notification and, when the message's push level is positive, schedules a
 * delayed broadcast tied to it. Under the class lock, sendNotification derives four ids from a
 * shared counter: the notification id plus request codes for the tap, dismiss and alarm
 * PendingIntents. The counter is seeded once from a hash of the package name and the current date.
 * buildNotification fills a Notification.Builder with icons from NotificationIcons, a title, text,
 * tap and delete broadcasts, a channel id and extras, then passes the builder to
 * NotificationBuilder. On API 26 and later, a channel is created before the notification is
 * posted.
 */
package com.huawei.hms.support.api.push.notification;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.message.PushMessageConfig;
import com.huawei.hms.support.api.push.util.PackageUtils;
import com.huawei.hms.support.api.push.service.device.rom.RomVersion;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.util.ResourceHelper;

import java.util.Date;

import app.download.ipc.StringCrypto;

public class NotificationSender {
    /**
     * Shared by all calls. sendNotification is static synchronized, which serializes its
     * increments. The value 0 means not yet seeded. ++ silently wraps from Integer.MAX_VALUE to
     * Integer.MIN_VALUE.
     */
    private static int notificationIdCounter = 0;

    /**
     * Returns silently when ctx or msg is null. Nothing is posted when the build step yields null
     * or no NotificationManager is available.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public synchronized static void sendNotification(Context ctx, PushMessageConfig msg, String appId) {
        if (ctx == null || msg == null) {
            return;
        }
        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + msg.getMsgContent());

        // Seeded from the hash of the package name plus the date string. After the increments
        // below, the counter is non-zero, so seeding happens again only if the counter wraps
        // exactly to 0.
        if (notificationIdCounter == 0) {
            String packageName = ctx.getPackageName();
            notificationIdCounter = (packageName + new Date().toString()).hashCode();
        }
        int big_notification_icon = 0;
        int viewIntentId = 0;
        int deleteIntentId = 0;
        int alarmIntentId = 0;
        // 如果存在request_id字段，则使用msgTitle与request_id做notification id，否则使用递增计数.
        if (TextUtils.isEmpty(msg.getRequestId())) {
            // Example: a counter at 100 gives notification id 101 and request codes 102, 103 and
            // 104, leaving the counter at 104.
            big_notification_icon = ++notificationIdCounter;
            viewIntentId = ++notificationIdCounter;
            deleteIntentId = ++notificationIdCounter;
            alarmIntentId = ++notificationIdCounter;
        } else {
            String title = msg.getMsgTitle();
            // With a request id, the notification id depends only on the title and request id. A
            // repeated message therefore reuses the id, and nm.notify replaces the earlier
            // notification. A null title hashes as the text "null".
            big_notification_icon = (title + msg.getRequestId()).hashCode();
            viewIntentId = ++notificationIdCounter;
            deleteIntentId = ++notificationIdCounter;
            alarmIntentId = ++notificationIdCounter;
        }
        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + big_notification_icon +
                StringCrypto.decryptString("") + viewIntentId
                + StringCrypto.decryptString("") + deleteIntentId
                + StringCrypto.decryptString("") + alarmIntentId);

        Notification notificaction = null;
        // When isHoneycombOrLater is false, notificaction stays null and the posting block below
        // is skipped.
        if (PackageUtils.isHoneycombOrLater()) {
            notificaction = buildNotification(ctx, msg, appId, big_notification_icon, viewIntentId, deleteIntentId);
        }

        NotificationManager nm = (NotificationManager) ctx.getSystemService(StringCrypto.decryptString(""));

        if (nm != null && notificaction != null) {
            // API 26 and later require the channel to exist before a notification naming it is
            // posted. Creating a channel whose id already exists does not add a second channel.
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O){
                String appName = ctx.getString(ResourceHelper.getStringId(StringCrypto.decryptString("")));
                NotificationChannel mChannel = new NotificationChannel(StringCrypto.decryptString(""), appName, NotificationManager.IMPORTANCE_DEFAULT);
                nm.createNotificationChannel(mChannel);
            }
            // The same id is carried in the alarm intent below, so the later broadcast identifies
            // this notification.
            nm.notify(big_notification_icon, notificaction);
            // A positive push level becomes the alarm delay in milliseconds. scheduleAlarm adds it
            // to the current time, so 5000 fires about five seconds after posting.
            if (msg.getPushLevel() > 0) {
                Intent i = new Intent(StringCrypto.decryptString(""));
                i.putExtra(StringCrypto.decryptString(""), msg.toJsonBytes())
                        .putExtra(StringCrypto.decryptString(""), msg.getPayloadBytes())
                        .putExtra(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                        .putExtra(StringCrypto.decryptString(""), appId)
                        .putExtra(StringCrypto.decryptString(""), big_notification_icon)
                        .setPackage(ctx.getPackageName()).setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // alarmIntentId is a request code of its own. A matching PendingIntent with the
                // same code would otherwise be reused, and FLAG_UPDATE_CURRENT would overwrite its
                // extras.
                scheduleAlarm(ctx, i, msg.getPushLevel(), alarmIntentId);
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + alarmIntentId + StringCrypto.decryptString("") + i.toURI());
            }
        }
    }

    /**
     * Creates the tap broadcast for this package. It carries the message JSON, payload, a decoded
     * marker, appId and notifyId. viewIntentId separates each notification's tap intent, so
     * FLAG_UPDATE_CURRENT does not rewrite the extras of another notification.
     */
    private static PendingIntent buildContentIntent(Context ctx, PushMessageConfig vo, String appId, int notifyId, int viewIntentId) {
        Intent innerIntent = new Intent(StringCrypto.decryptString(""));
        innerIntent.putExtra(StringCrypto.decryptString(""), vo.toJsonBytes()).putExtra(StringCrypto.decryptString(""), vo.getPayloadBytes())
                .putExtra(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .putExtra(StringCrypto.decryptString(""), appId)
                .putExtra(StringCrypto.decryptString(""), notifyId)
                .setPackage(ctx.getPackageName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent p = PendingIntent.getBroadcast(ctx, viewIntentId,
                innerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return p;
    }

    /**
     * Creates the broadcast sent when the user dismisses the notification. It carries the same
     * kinds of extras as the tap intent. deleteIntentId keeps it distinct from that intent and
     * from other notifications.
     */
    private static PendingIntent buildDeleteIntent(Context ctx, PushMessageConfig vo, String appId, int notifyId, int deleteIntentId) {
        Intent deleteIntent = new Intent(StringCrypto.decryptString(""));
        deleteIntent.putExtra(StringCrypto.decryptString(""), vo.toJsonBytes()).putExtra(StringCrypto.decryptString(""), vo.getPayloadBytes())
                .putExtra(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .putExtra(StringCrypto.decryptString(""), notifyId)
                .setPackage(ctx.getPackageName())
                .putExtra(StringCrypto.decryptString(""), appId)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent p = PendingIntent.getBroadcast(ctx, deleteIntentId,
                deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return p;
    }

    /**
     * Fills the builder and returns the notification, or null when NotificationBuilder yields
     * null. The ticker and content text both come from the action param. The title comes from the
     * action intent, or from the app label when that is empty. applyLabelExtras runs after
     * applyPackageExtras, and setExtras replaces earlier extras, so when both set a bundle the
     * later one is kept.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static Notification buildNotification(Context ctx, PushMessageConfig vo, String appId, int notifyId, int viewIntentId, int deleteIntentId) {
        Notification.Builder builder = new Notification.Builder(ctx);
        //配置小图标
        NotificationIcons.applySmallIcon(ctx, builder, vo);
        // set notification title
        ApplicationInfo appInfo = ctx.getApplicationInfo();
        int stringId = appInfo.labelRes;
        builder.setTicker(vo.getActionParam());
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        //将action_intent字段内容作为消息标题,如果不存在action_intent,使用应用的name作为消息提示
        if (vo.getActionIntent() != null && !"".equals(vo.getActionIntent())) {
            builder.setContentTitle(vo.getActionIntent());
        } else {
            String title = ctx.getResources().getString(stringId);
            builder.setContentTitle(title);
        }
        // set notification description.
        builder.setContentText(vo.getActionParam());

        // add content intent
        builder.setContentIntent(buildContentIntent(ctx, vo, appId, notifyId, viewIntentId));

        // add delete intent
        builder.setDeleteIntent(buildDeleteIntent(ctx, vo, appId, notifyId, deleteIntentId));

        // set large icon for notification
        Bitmap largeBitmap = NotificationIcons.getLargeIconBitmap(ctx, vo);
        if (largeBitmap != null) {
            builder.setLargeIcon(largeBitmap);
        }
        // On API 26 and later, a notification without a channel is not shown, so the channel id is
        // set only there.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            builder.setChannelId(StringCrypto.decryptString(""));
        }
        //设置展示主应用的名称
        applyPackageExtras(ctx,builder,vo);
        //设置展示Label名字
        applyLabelExtras(ctx,builder,vo);

        // NotificationBuilder receives the prepared builder along with the id and bitmap. Its
        // built result is only checked for null, and the notification returned comes from
        // builder.getNotification().
        Notification notification = NotificationBuilder.buildNotification(ctx, builder, notifyId, vo, largeBitmap).build();
        if (notification == null) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }

        return builder.getNotification();
    }

    @SuppressLint("NewApi")
    private static void applyPackageExtras(Context ctx,Notification.Builder builder,PushMessageConfig vo) {
        String currentName = ctx.getPackageName();
        if(StringCrypto.decryptString("").equals(currentName)){
            Bundle bd = new Bundle();
            String mainPkg = vo.getMsgTitle();
            if (!TextUtils.isEmpty(mainPkg)) {
               bd.putString(StringCrypto.decryptString(""), mainPkg);
               builder.setExtras(bd);
            }
        }
    }
    
    @SuppressLint("NewApi")
    private static void applyLabelExtras(Context ctx,Notification.Builder builder,PushMessageConfig vo) {
        // call platform API supporting Label extra parameter
        if (RomVersion.getApiLevel() >= 11) {

            if (!PackageUtils.isMainAppPackage(ctx)) {
                return;
            }
            Bundle bd = new Bundle(); // always set none null value!
            String mainPkg = vo.getMsgTitle();
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + mainPkg);
            if (!TextUtils.isEmpty(mainPkg)) {
                String appLabel = PackageUtils.getAppLabel(ctx, mainPkg);
                Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + appLabel);
                // A null label is left out, and the empty bundle is still applied below.
                if (appLabel != null) {
                    bd.putCharSequence(StringCrypto.decryptString(""), appLabel);
                }
            }
            builder.setExtras(bd);
        }
    }

    /**
     * Schedules a one-shot RTC_WAKEUP broadcast of i at the current time plus delayedTime
     * milliseconds. rid is the request code. Scheduling again with the same rid and a matching
     * intent cancels the earlier alarm in favor of the new one. From API 19, set() is inexact, so
     * delivery may be deferred.
     */
    public static void scheduleAlarm(Context ctx, Intent i, long delayedTime, int rid) {
        try {
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + i.toURI() + StringCrypto.decryptString("") + delayedTime + StringCrypto.decryptString("") + ctx);
            AlarmManager am = (AlarmManager) ctx.getSystemService(StringCrypto.decryptString(""));
            if (am != null) {
                PendingIntent pi = PendingIntent.getBroadcast(ctx, rid, i, PendingIntent.FLAG_UPDATE_CURRENT);
                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayedTime, pi);
            }
        } catch (RuntimeException e) {
            // Errors are logged here and do not reach sendNotification, so the notification stays
            // posted without an alarm.
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (Exception e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }
}
