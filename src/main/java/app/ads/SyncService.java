package app.ads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import daltedex.bbase.daemon.core.DaemonConfigManager;

/**
 * Started by the hourly alarm and by the account sync: brings the keep-alive services up again,
 * then stops.
 */
public class SyncService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DaemonConfigManager.instance().startPollingService(getApplicationContext());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
