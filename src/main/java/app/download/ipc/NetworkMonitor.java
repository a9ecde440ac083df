/*
 * Reports connectivity changes to one NetworkListener on the main thread. On API 24 and above,
 * start registers a default-network callback. Below that, it registers a NetworkConnectReceiver
 * and subscribes this object to EventBus, where Flag events arrive on the main thread. start and
 * stop must be called in that order, because stop undoes whichever registration the same API check
 * chose. stop also clears context and listener, so notifications already queued become no-ops.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import com.solberix.tracker.menstrual.cycle.cherry.broadcast.NetworkConnectReceiver;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class NetworkMonitor {

    private NetworkListener listener;
    private BroadcastReceiver receiver;
    private Context context;

    private ConnectivityManager.NetworkCallback networkCallback = null;

    /**
     * Calling start a second time without stop overwrites networkCallback or receiver, and stop
     * can then undo only the latest registration.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void start(Context context, NetworkListener listener) {
        if (context == null) {
            return;
        }
        this.context = context;

        this.listener = listener;
        if (supportsDefaultNetworkCallback()) {
            ConnectivityManager connectivityManager = NetworkUtils3.getConnectivityManager(context);
            if (connectivityManager != null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {

                    @Override
                    public void onAvailable(Network network) {
                        // ConnectivityManager runs network callbacks off the main thread, so
                        // delivery hops to the main thread. The listener is read inside the
                        // runnable, so a stop() that runs first suppresses the notification.
                        ThreadUtil.runOnMainThread(() -> {
                            if (NetworkMonitor.this.listener != null) {
                                NetworkMonitor.this.listener.onConnected();
                            }
                        });
                    }

                    @Override
                    public void onUnavailable() {
                        ThreadUtil.runOnMainThread(() -> {
                            if (NetworkMonitor.this.listener != null) {
                                NetworkMonitor.this.listener.onDisconnected();
                            }
                        });
                    }
                };
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        } else {
            receiver = new NetworkConnectReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringCrypto.decryptString(""));
            // This path is the only one that registers on EventBus, which matches the unregister
            // in stop's else-branch.
            EventBus.getDefault().register(this);
            context.registerReceiver(receiver, filter);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void stop() {
        // If start was never called, or got a null context, nothing was registered, and stop only
        // clears fields.
        if (context != null) {
            if (supportsDefaultNetworkCallback()) {
                ConnectivityManager connectivityManager = NetworkUtils3.getConnectivityManager(context);
                if (connectivityManager != null && networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkCallback = null;
                }
            } else {
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                    receiver = null;
                    // Unregistering from EventBus is tied to a non-null receiver, so a repeated
                    // stop does not unregister twice.
                    EventBus.getDefault().unregister(this);
                }
            }
        }
        context = null;
        listener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkConnectEvent(app.download.ipc.Flag flag) {
        if (listener != null) {
            if (flag.enabled) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }

    private boolean supportsDefaultNetworkCallback() {
        // Build.VERSION_CODES.N is API level 24, the first level that has
        // registerDefaultNetworkCallback.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public interface NetworkListener {
        void onConnected();
        void onDisconnected();
    }

}
