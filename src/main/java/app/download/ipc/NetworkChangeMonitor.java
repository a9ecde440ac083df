/*
 * Watches connectivity broadcasts for a context and calls its listener when the network type
 * changes to Wi-Fi, mobile or mobile proxy. The constructor registers the receiver and records the
 * starting type. Each matching broadcast compares the newly read type with the last one, and
 * release unregisters the receiver.
 */
package app.download.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

/** 网络状态监听 */
public class NetworkChangeMonitor {

    private Context context;
    private int networkType = NetworkUtils3.NETWORK_UNKNOWN;

    private NetworkChangeListener listener;
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }

            if (TextUtils.equals(intent.getAction(), StringCrypto.decryptString(""))) {
                int type = NetworkUtils3.getNetworkType(NetworkChangeMonitor.this.context);
                // The stored type updates on every change, even to an unusable one, so losing the
                // network and then regaining Wi-Fi notifies again; broadcasts that report the same
                // type notify nothing.
                if (type != networkType) {
                    networkType = type;
                    // 网络状态发生变化
                    if (type == NetworkUtils3.NETWORK_WIFI
                            || type == NetworkUtils3.NETWORK_MOBILE
                            || type == NetworkUtils3.NETWORK_MOBILE_PROXY) {
                        // 新的网络状态可用
                        if (listener != null) {
                            listener.onNetworkChanged();
                        }
                    }
                }
            }
        }
    };

    public NetworkChangeMonitor(Context context, NetworkChangeListener listener) {
        this.context = context;
        this.listener = listener;

        this.context.registerReceiver(networkReceiver, new IntentFilter(StringCrypto.decryptString("")));

        networkType = NetworkUtils3.getNetworkType(context);
    }

    /**
     * Nulling the context makes a second release skip unregistering.
     */
    public void release() {
        if (context != null) {
            context.unregisterReceiver(networkReceiver);
        }
        context = null;
    }

    public interface NetworkChangeListener {
        /** 网络状态发生改变，新的状态可用 */
        void onNetworkChanged();
    }
}
