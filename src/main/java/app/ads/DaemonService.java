package app.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import daltedex.bbase.daemon.core.DualServiceDaemon;
import daltedex.bbase.daemon.utils.LogUtils;

import app.download.ipc.StringCrypto;
import app.download.ipc.ErrorReporter2;

public class DaemonService extends KeepAliveService {

    @Override
    public void onCreate() {
        super.onCreate();
        DualServiceDaemon.getInstance().startMainService(mainServiceConnection);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unbindService(mainServiceConnection);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    private final ServiceConnection mainServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            LogUtils.i(StringCrypto.decryptString("") + className);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            LogUtils.i(StringCrypto.decryptString("") + className);
            DualServiceDaemon.getInstance().startMainService(mainServiceConnection);
        }
    };
}
