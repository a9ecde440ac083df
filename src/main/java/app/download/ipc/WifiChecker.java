/*
 * Reports whether the Wi-Fi network is connected. It returns false when the Wi-Fi type is invalid
 * or when any exception occurs, including a missing manager or network info.
 */
package app.download.ipc;

import android.content.Context;
import android.net.ConnectivityManager;

class WifiChecker {
    static final boolean isWifiConnected(final Context context) {
        try {
            if (!ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI)) {
                return false;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCrypto.decryptString(""));
            return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
