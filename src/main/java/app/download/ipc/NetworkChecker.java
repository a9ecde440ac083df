package app.download.ipc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Pair;

import java.net.URLEncoder;
import java.util.List;

/**
 * The device's network facts for the analytics code: connected or not, the kind ("wifi", "mobile", ...),
 * and the mobile operator's name.
 */
public final class NetworkChecker {
    private NetworkChecker() {
    }

    private static NetworkInfo activeInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return info.getTypeName() == null ? "unknown" : info.getTypeName().toLowerCase();
    }

    public static String getOperatorName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getNetworkOperatorName();
        } catch (Exception e) {
            return null;
        }
    }

    /** The pairs as URL query text: "k1=v1" + separator + "k2=v2" ..., keys and values URL-encoded (UTF-8). */
    public static String joinPairs(List<Pair<String, String>> pairs, String separator) {
        StringBuilder sb = new StringBuilder();
        if (pairs == null) {
            return "";
        }
        for (Pair<String, String> pair : pairs) {
            if (pair == null || pair.first == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator == null || separator.isEmpty() ? "&" : separator);
            }
            try {
                sb.append(URLEncoder.encode(pair.first, "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.second == null ? "" : pair.second, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                sb.append(pair.first).append('=').append(pair.second);
            }
        }
        return sb.toString();
    }
}
