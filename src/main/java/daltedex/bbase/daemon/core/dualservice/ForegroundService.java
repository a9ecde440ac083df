package daltedex.bbase.daemon.core.dualservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.IBinder;

import daltedex.bbase.daemon.R;

/**
 * A service that runs in the foreground with a quiet notification showing the app's name, so
 * the system keeps the process.
 */
public class ForegroundService extends Service {
    public static final int NOTIFICATION_ID = 0x4b41;
    static final String CHANNEL_ID = "keep_alive";

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    protected Notification buildNotification() {
        String name = getString(R.string.app_name);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        ApplicationInfo info = getApplicationInfo();
        return builder.setContentTitle(name)
                .setSmallIcon(info.icon != 0 ? info.icon : android.R.drawable.stat_notify_sync)
                .setOngoing(true)
                .build();
    }
}
