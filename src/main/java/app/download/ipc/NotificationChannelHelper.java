/*
 * Makes sure one notification channel exists before its id is handed out; getChannelId runs
 * ensureChannel on every call before returning the id.
 */
package app.download.ipc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class NotificationChannelHelper {

    private static final String channelId = StringCrypto.decryptString("");
    private static final String channelName = StringCrypto.decryptString("");

    private NotificationChannelHelper() {
    }

    public static String getChannelId() {
        ensureChannel();
        return channelId;
    }

    public static void ensureChannel() {
        // Notification channels exist only from Android 8.0 (API 26), so older versions return
        // without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) AppContext.getContext().getSystemService(StringCrypto.decryptString(""));
        if (nm == null) {
            return;
        }
        NotificationChannel defaultChannel = nm.getNotificationChannel(channelId);
        // The channel is created again when it is missing, when its name is not the channel id, or
        // when it has a description. Short-circuiting keeps getName off a null channel. The id
        // also serves as the visible name.
        if (defaultChannel == null || !channelId.equals(defaultChannel.getName().toString()) || defaultChannel.getDescription() != null) {
            defaultChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(defaultChannel);
        }
    }
}
