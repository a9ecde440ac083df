package app.ads;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.model.LamechEvent;

import java.util.List;

import app.download.ipc.DateParser;
import app.download.ipc.IPushCallback;
import app.download.ipc.IPushService;
import app.download.ipc.ModuleManager;
import app.download.ipc.ForegroundNotificationHelper;
import app.download.ipc.PushService;
import app.download.ipc.StringCrypto;

public class LamechPushService extends Service {

    private static final String TAG = "";

    private final PushService.PushServiceStub binder = new PushService.PushServiceStub() {
        @Override
        public void start() throws RemoteException {
            ModuleManager.getInstance().start(getApplicationContext());
        }

        @Override
        public void stop() throws RemoteException {
            ModuleManager.getInstance().reset();
        }

        @Override
        public void pause() throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString(""));
            ModuleManager.getInstance().pause();
        }

        @Override
        public void bindAlias(String id, String alias) throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString("") + id);
            ModuleManager.getInstance().bindAlias(id, alias);
        }

        @Override
        public void reset() throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString(""));
        }

        @Override
        public List<LamechEvent> getEvents() throws RemoteException {
            return ModuleManager.getInstance().getEvents();
        }

        @Override
        public void bindAliasWithCallback(String id, String alias, IPushCallback callback) throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString("") + id);
            ModuleManager.getInstance().bindAliasWithCallback(id, alias, callback);
        }

        @Override
        public void release() throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString(""));
            ModuleManager.getInstance().pause();
        }

        @Override
        public void removeEvent(String id) throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString("") + id);
            ModuleManager.getInstance().removeEvent(id);

        }

        @Override
        public void startTask(String id) throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString("") + id);
            ModuleManager.getInstance().startTask(id);

        }

        @Override
        public void stopTask(String id) throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString("") + id);
            ModuleManager.getInstance().stopTask(id);

        }

        @Override
        public void pauseTask(String id) throws RemoteException {
            TLog.d(TAG, StringCrypto.decryptString("") + id);
            ModuleManager.getInstance().pauseTask(id);
        }

        @Override
        public void registerCallback(IPushService service) throws RemoteException {
            ModuleManager.getInstance().registerCallback(service);
        }


    };

    public LamechPushService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TLog.d(TAG, StringCrypto.decryptString(""));

        ModuleManager.getInstance().init(this.getApplicationContext());
        ModuleManager.getInstance().load();

        DateParser.init(this, TAG);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundNotificationHelper.createNotificationChannel(this);
            ForegroundNotificationHelper.startForegroundNotification(this);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TLog.d(TAG, StringCrypto.decryptString("") + intent + StringCrypto.decryptString("") + flags + StringCrypto.decryptString("")
                + startId);
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
