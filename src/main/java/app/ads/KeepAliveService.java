package app.ads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import daltedex.bbase.daemon.core.DualServiceDaemon;
import daltedex.bbase.daemon.utils.LogUtils;

import app.download.ipc.IntentRemote;
import app.download.ipc.StringCrypto;

public class KeepAliveService extends Service {

    private final IntentRemote.IntentRemoteStub binder = new IntentRemote.IntentRemoteStub() {

        @Override
        public void sendIntent(Intent intent) throws RemoteException {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        DualServiceDaemon.getInstance().initPollCall(this, getClass());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(StringCrypto.decryptString("") + this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.i(StringCrypto.decryptString("") + this);
        DualServiceDaemon.getInstance().pollBuddy();
        return super.onUnbind(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.i(StringCrypto.decryptString("") + this);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogUtils.i(StringCrypto.decryptString("") + this);
    }

    @Override
    public void onDestroy() {
        LogUtils.i(StringCrypto.decryptString("") + this);
        DualServiceDaemon.getInstance().pollSelf();
        super.onDestroy();
    }
}
