/*
 * Builds and shows download notifications. The constructor stores the context and looks up the
 * notification manager. createBuilder returns a builder set up as a quiet, ongoing, low-priority
 * notification that alerts only once. showNotification posts a notification under the given id,
 * first creating the channel from getChannelId on Android O and later. Subclasses supply only the
 * channel id.
 */
package com.daltedex.ads.naga.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.daltedex.ads.naga.R;

import app.download.ipc.StringCrypto;

public abstract class DownloadNotifierBase {

    @NonNull
    public NotificationCompat.Builder createBuilder() {
        DownloadNotifierBase notifier = (DefaultDownloadNotifier) this;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringCrypto.decryptString(""))
                .setContentTitle(null)
                .setContentText(null)
                .setContentIntent(null)
                .setSmallIcon(R.drawable.__naga__small_icon_download)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setTicker(notifier.context.getString(R.string.naga_download_notification_ticker))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(StringCrypto.decryptString(""))
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setStyle(null);

        return builder;
    }

    public void showNotification(Notification notification, int notificationId) {
        // Channels exist only on Android O and later. Creating the channel again with the same id
        // before each notify is allowed by the platform and keeps it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DownloadNotifierBase notifier;
            NotificationChannel channel = new NotificationChannel(getChannelId(),
                    (notifier = (DefaultDownloadNotifier) this).context.getString(R.string.naga_download_notification_name),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(notifier.context.getString(R.string.naga_download_notification_desc));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Posting with an id that is already showing replaces that notification, so one download
        // can update its notification in place.
        notificationManager.notify(notificationId, notification);
    }

    public abstract String getChannelId();

    public Context context;
    public NotificationManager notificationManager;

    public DownloadNotifierBase(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(StringCrypto.decryptString(""));
    }
}
