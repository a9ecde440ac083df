/*
 * Creates a notification channel and promotes a service to the foreground, both using APIs
 * available from API level 26. createNotificationChannel must run before
 * startForegroundNotification, because the notification is posted to channelId. foregroundPending
 * acts as a one-shot request flag shared by all callers.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;

@TargetApi(26)
public class ForegroundNotificationHelper {
    public static String channelId = StringCrypto.decryptString("");
    /**
     * Set by callers to request promotion; startForegroundNotification clears it after
     * startForeground, so repeat calls do nothing until it is set again.
     */
    public static boolean foregroundPending = false;

    public static void createNotificationChannel(Service context) {
        NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(StringCrypto.decryptString(""));
        // Without a NotificationManager no channel is created, and a later
        // startForegroundNotification would post to a channel that does not exist.
        if (manager == null) {
            return;
        }
        String channelName = StringCrypto.decryptString("");
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(false);
        channel.enableVibration(false);
        manager.createNotificationChannel(channel);
    }

    public static void startForegroundNotification(Service context) {
        if (foregroundPending) {
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext(), channelId);
            Notification notification = builder
                    .setSmallIcon(android.R.drawable.ic_notification_overlay)
                    .setContentTitle(StringCrypto.decryptString(""))
                    .setContentText(StringCrypto.decryptString(""))
                    .build();
            // The id must be nonzero for startForeground; every call uses 1, so a later promotion
            // replaces the same notification.
            context.startForeground(1, notification);
            foregroundPending = false;
        }
    }
}
