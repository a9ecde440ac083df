package app.ads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.download.ipc.SyncAdapterImpl;

public class SyncAdapterService extends Service {

    private static SyncAdapterImpl syncAdapter = null;
    private static final Object lock = new Object();

    public SyncAdapterService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (lock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapterImpl(getApplicationContext(), true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

}
