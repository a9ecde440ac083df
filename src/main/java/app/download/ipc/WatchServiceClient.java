/*
 * Lazily created singleton that binds to MonitorWatchCherryService, obtains its MonitorInterface
 * and polls three values from it on the main thread. bind starts the connection. If
 * reconnectOnBind was true, startPolling runs once the service connects: it starts the frame and
 * memory monitors and schedules pollTask. pollTask reads the count and both metrics every
 * POLL_INTERVAL_MS and passes them to the listener. unbind stops the loop and unbinds the service.
 * release stops the frame monitor and can also unbind.
 */
package app.download.ipc;

import app.download.id.ipc.MonitorInterface;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.drarivel.base.monitor.MonitorWatchCherryService;

public class WatchServiceClient {
    /**
     * Delay between polls in milliseconds for postDelayed. With 2000, the listener is updated
     * about every two seconds.
     */
    private static int POLL_INTERVAL_MS;

    private static WatchServiceClient instance = null;

    static {
        POLL_INTERVAL_MS = 2000;
    }

    private Context context;
    private boolean reconnectOnBind;
    private MonitorInterface remoteService;
    private MetricsListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the instance under a class lock on the first call. Later calls return the same
     * object.
     */
    public static WatchServiceClient getInstance() {
        if (instance == null) {
            synchronized (WatchServiceClient.class) {
                if (instance == null) {
                    instance = new WatchServiceClient();
                }
            }
        }
        return instance;
    }

    private WatchServiceClient() {
    }

    public void setListener(MetricsListener poller) {
        this.listener = poller;
    }

    public void bind(Context context, boolean reconnectOnBind) {
        // The context is kept until unbind. BIND_AUTO_CREATE creates the service if needed, and
        // remoteService stays null until onServiceConnected runs.
        this.context = context;
        this.reconnectOnBind = reconnectOnBind;
        Intent intent = new Intent(this.context, MonitorWatchCherryService.class);
        this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void unbind() {
        // Setting the handler to null also stops a pollTask that is already running, because it
        // reschedules only while handler is non-null. startPolling creates a new handler later.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.pollTask);
            this.handler = null;
        }
        if (this.context != null) {
            this.context.unbindService(connection);
            this.context = null;
        }
    }

    /**
     * Each getter returns 0 when the service is not connected or the binder call fails, so a
     * listener cannot tell a zero reading from a missing one.
     */
    public int getCount() {
        int value = 0;
        try {
            if (remoteService != null) {
                value = remoteService.sampleFrameRate();
            }
        } catch (RemoteException e) {
            // ignore
        }
        return value;
    }

    public float getFirstMetric() {
        float value = 0.0F;
        try {
            if (remoteService != null) {
                value = remoteService.getMemoryMb();
            }
        } catch (RemoteException e) {
            // ignore
        }
        return value;
    }

    public float getSecondMetric() {
        float value = 0.0F;
        try {
            if (remoteService != null) {
                value = remoteService.getCpuUsage();
            }
        } catch (RemoteException e) {
            // ignore
        }
        return value;
    }

    public void startPolling() {
        try {
            if (remoteService != null) {
                remoteService.startFrameMonitor();
                remoteService.startMemoryMonitor();
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Each call posts pollTask again. Two calls give two self-rescheduling loops until
                // unbind removes them both.
                handler.postDelayed(pollTask, POLL_INTERVAL_MS);
            }
        } catch (RemoteException e) {
            // ignore
        }
    }

    /**
     * Stops only the frame monitor. The memory monitor started in startPolling is not stopped
     * here, and polling goes on unless unregisterObserver leads to unbind.
     */
    public void release(boolean unregisterObserver) {
        try {
            if (remoteService != null) {
                MonitorInterface client = this.remoteService;

                client.stopFrameMonitor();
            }
            if (unregisterObserver) {
                unbind();
            }
        } catch (RemoteException e) {
            // ignore
        }
    }

    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            int count = getCount();
            float first = getFirstMetric();
            float second = getSecondMetric();
            // Runs on the main looper, so each of the three binder calls blocks that thread until
            // the service answers.
            if (listener != null) {
                listener.onMetricsUpdated(count, first, second);
            }
            if (handler != null) {
                handler.postDelayed(pollTask, POLL_INTERVAL_MS);
            }
        }
    };

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = MonitorInterface.Stub.asInterface(service);
            // Polling starts on its own only when bind was called with reconnectOnBind true.
            // Otherwise the caller must call startPolling after the connection is made.
            if (reconnectOnBind) {
                startPolling();
            }
        }

        // remoteService is kept after a disconnect. Binder calls then throw RemoteException, and
        // the getters return 0.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // no-op
        }
    };
}
