package app.download.ipc;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Values of the phone's network operator.
 */
public final class TelephonyInfo {

    private TelephonyInfo() {
    }

    /** The mobile country code of the network operator, "" when not known. */
    public static String getMcc(Context context) {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager == null ? null : manager.getNetworkOperator();
            return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
