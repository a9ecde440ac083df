package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

import app.download.ipc.BindableService;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.RemoteService3;
import app.download.ipc.StringCrypto;

public class DaemonService2 extends BindableService {

    public static final String HEARTBEAT_THREAD_NAME = StringCrypto.decryptString("");
    public static final long HEARTBEAT_INTERVAL_MS = 3_000;

    private RemoteService3 peerService;
    private Handler handler;
    private Runnable heartbeatRunnable = new Runnable() {
        public void run() {
            Handler h = DaemonService2.this.handler;
            if (h == null) return;
            if (DaemonService2.this.peerService != null) {
                try {
                    DaemonService2.this.peerService.ping();
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
            h.postDelayed(this, HEARTBEAT_INTERVAL_MS);
        }
    };

    private ServiceConnection remoteConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            peerService = RemoteService3.Stub.asInterface(service);
        }

        public void onServiceDisconnected(ComponentName className) {
        }
    };

    private ServiceConnection localConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {}

        public void onServiceDisconnected(ComponentName className) {
            bindLocalService();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, AppUsageService.class), remoteConnection, Context.BIND_AUTO_CREATE);
        startHeartbeat();
        bindLocalService();
    }

    private void startHeartbeat() {
        HandlerThread heartbeatThread = new HandlerThread(HEARTBEAT_THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        heartbeatThread.start();
        handler = new Handler(heartbeatThread.getLooper());
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
    }

    private void bindLocalService() {
        bindService(new Intent(this, PlaceholderService.class), localConnection, Context.BIND_AUTO_CREATE);
    }
}
