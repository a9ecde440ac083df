package app.download.ipc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Facts about the device: its model, its system version and the kind of network it is on.
 */
public final class DeviceProfileCollector {

    /** Network kinds: none, Wi-Fi, mobile, other. */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    private DeviceProfileCollector() {
    }

    /** The device's maker and model. */
    public static String getBuildString() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The system's version name, e.g. "14". */
    public static String getVersionName() {
        return Build.VERSION.RELEASE;
    }

    /** The kind of network the device is on; with {@code connectedOnly}, none unless it is connected. */
    @SuppressWarnings("deprecation")
    public static int getCode(boolean connectedOnly) {
        Context context = AppContext.getContext();
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || (connectedOnly && !info.isConnected())) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        return NETWORK_OTHER;
    }
}
