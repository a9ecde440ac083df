package app.download.ipc;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * Creates the notification builders used for download notifications.
 */
public interface NotificationBuilderFactory {

    /**
     * Creates a new notification builder with the specified context and channel ID.
     *
     * @param context   The {@link Context} in which the notification will be shown.
     * @param channelId The ID of the notification channel to use on Android O and above.
     * @return A {@link NotificationCompat.Builder} instance.
     */
    NotificationCompat.Builder createBuilder(Context context, String channelId);

}
