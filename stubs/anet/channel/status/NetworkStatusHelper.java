// Stand-in for the Alibaba awcn network SDK type anet.channel.status.NetworkStatusHelper (not served here): only the members this tree calls. Reads the network state from ConnectivityManager.
package anet.channel.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import anet.channel.GlobalAppRuntimeInfo;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkStatusHelper {

    public enum NetworkStatus {
        NONE, NO, G2, G3, G4, WIFI;

        public String getType() {
            return this == G2 ? "2G" : this == G3 ? "3G" : this == G4 ? "4G" : name();
        }

        public boolean isMobile() {
            return this == G2 || this == G3 || this == G4;
        }
    }

    public interface INetworkStatusChangeListener {
        void onNetworkStatusChanged(NetworkStatus status);
    }

    private static final CopyOnWriteArraySet<INetworkStatusChangeListener> listeners = new CopyOnWriteArraySet<INetworkStatusChangeListener>();
    private static volatile NetworkStatus lastStatus;

    public static void addStatusChangeListener(INetworkStatusChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeStatusChangeListener(INetworkStatusChangeListener listener) {
        listeners.remove(listener);
    }

    private static NetworkInfo activeInfo() {
        Context ctx = GlobalAppRuntimeInfo.getContext();
        if (ctx == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static NetworkStatus getStatus() {
        NetworkInfo info = activeInfo();
        NetworkStatus status;
        if (info == null || !info.isConnected()) {
            status = NetworkStatus.NO;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            status = NetworkStatus.WIFI;
        } else {
            status = NetworkStatus.G4;
        }
        NetworkStatus old = lastStatus;
        lastStatus = status;
        if (old != null && old != status) {
            for (INetworkStatusChangeListener l : listeners) {
                l.onNetworkStatusChanged(status);
            }
        }
        return status;
    }

    public static boolean isConnected() {
        NetworkStatus s = getStatus();
        return s != NetworkStatus.NO && s != NetworkStatus.NONE;
    }

    public static String getNetworkSubType() {
        NetworkInfo info = activeInfo();
        if (info == null) {
            return "";
        }
        String sub = info.getSubtypeName();
        return sub == null ? "" : sub;
    }
}
