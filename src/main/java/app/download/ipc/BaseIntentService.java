/*
 * Binds Android services of this app and delivers intents to them, handing both started intents
 * and intents sent over the binder to onGetIntent, which subclasses override. onStartCommand logs,
 * calls onGetIntent, then returns onGetStartMode as the restart mode. onStart and onStartCommand
 * are final, so subclasses hook in only through those two methods. onBind returns one lazily
 * created stub, and its sendIntent also routes to onGetIntent.
 */
package app.download.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;

/**
 * Remote service code
 */
public abstract class BaseIntentService extends Service {
    /**
     * Runtime class name of the concrete subclass, so log lines name the actual service rather
     * than this base class.
     */
    protected final String cls = getClass().getName();
    /**
     * Created on the first getBinder call and then reused, so every onBind returns the same stub
     * instance.
     */
    private IntentRemote.IntentRemoteStub binder;

    public BaseIntentService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MainThreadLog.log(StringCrypto.decryptString("") + cls);
    }

    @Override
    @NonNull
    public IBinder onBind(Intent intent) {
        MainThreadLog.log(StringCrypto.decryptString("") + cls);
        return getBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainThreadLog.log(StringCrypto.decryptString("") + cls);
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        MainThreadLog.log(cls + StringCrypto.decryptString("") + intent);
        super.onStartCommand(intent, flags, startId);
        // Intent handling runs before the start mode is chosen, so onGetStartMode can depend on
        // state that onGetIntent set.
        onGetIntent(intent);
        return onGetStartMode(intent);
    }

    /**
     * Returns 0, the value of Service.START_STICKY_COMPATIBILITY; override to choose another
     * restart behaviour.
     */
    public int onGetStartMode(Intent intent) {
        return 0;
    }

    /**
     * Started intents arrive here on the main thread; intents sent through the binder arrive on
     * the calling thread, which is a binder thread for callers in another process.
     */
    public void onGetIntent(Intent intent) {
        MainThreadLog.log(cls + StringCrypto.decryptString("") + intent);
    }

    protected IntentRemote.IntentRemoteStub getBinder() {
        if (binder == null) {
            binder = new IntentRemote.IntentRemoteStub() {
                @Override
                public void sendIntent(Intent intent) throws RemoteException {
                    onGetIntent(intent);
                }
            };
        }

        return binder;
    }
}
