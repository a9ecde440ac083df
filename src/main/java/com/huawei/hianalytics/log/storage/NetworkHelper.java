/*
 * Turns the current connection into a short text label and closes streams without throwing.
 * getNetworkType first needs a permission, named by a constant, to be granted to this app, and
 * then asks ConnectivityManager for the active network. Wi-Fi and type 16 map to constant labels,
 * and mobile networks go through normalizeSubtype. Any other type, a missing connection, a missing
 * context or a missing permission gives an empty string.
 */
package com.huawei.hianalytics.log.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.Closeable;
import java.io.IOException;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.h.Logger;

public class NetworkHelper {
    /**
     * Groups TelephonyManager subtypes into three constant labels: the first five cases, the next
     * nine, and LTE alone. A subtype outside these cases is matched by name against three
     * constants and mapped to a constant label on a match; any other name is returned unchanged.
     */
    private static String normalizeSubtype(int subType, String subTypeName) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return StringCrypto.decryptString("");

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return StringCrypto.decryptString("");

            case TelephonyManager.NETWORK_TYPE_LTE:
                return StringCrypto.decryptString("");
            default:
                // Matching ignores case, so upper-case and lower-case forms of a name give the
                // same label.
                if (subTypeName.equalsIgnoreCase(StringCrypto.decryptString(""))
                        || subTypeName.equalsIgnoreCase(StringCrypto.decryptString(""))
                        || subTypeName.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                    return StringCrypto.decryptString("");
                }
                return subTypeName;
        }
    }

    public static String getNetworkType(Context context) {
        // Without a context or the permission, the method logs a warning and returns an empty
        // string.
        if (context != null
                && context.getPackageManager()
                .checkPermission(StringCrypto.decryptString(""), context.getPackageName())
                == PackageManager.PERMISSION_GRANTED) {

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCrypto.decryptString(""));
            // A null ConnectivityManager falls through to the final empty return without a
            // warning.
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // Only a connected network is labelled; a disconnected network or an unmatched
                // type returns an empty string.
                if (null != networkInfo && networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return StringCrypto.decryptString("");
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        String subTypeName = networkInfo.getSubtypeName();
                        Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("")
                                + subTypeName);
                        return normalizeSubtype(networkInfo.getSubtype(), subTypeName);
                    } else if (networkInfo.getType() == 16) {
                        // Type 16 is compared as a raw number; it gets its own constant label and
                        // is logged as a warning.
                        String type = StringCrypto.decryptString("");
                        Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString("") + type);
                        return type;
                    }
                }
                return "";
            }
        } else {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        return "";
    }

    /**
     * A null closeable is ignored, and an IOException from close is only logged, so a call from a
     * finally block does not replace an exception already being thrown.
     */
    public static void closeQuietly(int line, Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException unused) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }
}
