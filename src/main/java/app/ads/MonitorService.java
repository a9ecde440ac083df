package app.ads;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import app.download.ipc.ActivityLeakWatcher;
import app.download.ipc.IMonitorService;
import app.download.ipc.LifecycleMonitor;
import app.download.ipc.LogHelper;
import app.download.ipc.MonitorManager;
import app.download.ipc.StringCrypto;

public class MonitorService extends Service {
    private static String TAG = "ibagaddafe";
    private static boolean screenOff;
    private static boolean active;
    private static Handler handler;
    private static Runnable hideRunnable;

    static {
        screenOff = true;
        HandlerThread thread = new HandlerThread(StringCrypto.decryptString(""));
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private IMonitorService.Stub binder = new IMonitorService.Stub() {
        @Override
        public void start() throws RemoteException {
            screenOff = false;
            boolean firstStart = !active;
            active = true;

            if (hideRunnable != null) {
                handler.removeCallbacks(hideRunnable);
            }

            if (firstStart) {
                ActivityLeakWatcher.getInstance().cancelCleanup();
                LifecycleMonitor.getInstance().start();

                if (MonitorManager.getInstance().isEnabled()) {
                    LogHelper.logDebug(TAG, StringCrypto.decryptString(""));
                }
            } else {
                if (MonitorManager.getInstance().isEnabled()) {
                    LogHelper.logDebug(TAG, StringCrypto.decryptString(""));
                }
            }
        }

        @Override
        public void stop() throws RemoteException {
            screenOff = true;
            if (hideRunnable != null) {
                handler.removeCallbacks(hideRunnable);
            }

            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (active && screenOff) {
                        active = false;

                        ActivityLeakWatcher.getInstance().scheduleCleanup();
                        LifecycleMonitor.getInstance().stop();

                        if (MonitorManager.getInstance().isEnabled()) {
                            LogHelper.logDebug(TAG, StringCrypto.decryptString(""));
                        }

                    } else {
                        if (MonitorManager.getInstance().isEnabled()) {
                            LogHelper.logDebug(TAG, StringCrypto.decryptString(""));
                        }
                    }
                }
            };
            handler.postDelayed(hideRunnable, 500);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
