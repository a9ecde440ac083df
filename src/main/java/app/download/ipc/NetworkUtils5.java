/*
 * Static helpers that describe the device's current network, its mobile operator and a local IPv4
 * address. They read the active NetworkInfo through a ConnectivityManager got from ContextHolder.
 * That manager is fetched at class load when a context exists, and otherwise on the first later
 * call that finds one. getNetworkType reduces the connection to one of the TYPE_ constants, and
 * isWifi and getNetworkTypeName build on it. The operator name is stored in the shared
 * SettingsStore after a successful TelephonyManager lookup.
 */
package app.download.ipc;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtils5 {
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_UNKNOWN = 5;
    /**
     * Returned when there is no active network or the active one reports itself unavailable.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_LTE_CODE = 19;
    /**
     * Null when no context is set yet; getNetworkInfo retries the lookup later.
     */
    private static ConnectivityManager connectivityManager = ContextHolder.hasContext() ? (ConnectivityManager) ContextHolder.getContext().getSystemService(StringCrypto.decryptString("")) : null;
    private static final String OPERATOR_CACHE_KEY = StringCrypto.decryptString("");

    public static int getNetworkType() {
        NetworkInfo activeNetwork = getNetworkInfo();
        int type;
        if (activeNetwork == null || !activeNetwork.isAvailable()) {
            type = TYPE_NONE;
        } else {
            // Also the result for active networks that are neither wifi nor mobile.
            type = TYPE_UNKNOWN;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                type = TYPE_WIFI;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Each mobile subtype returns directly; subtypes not listed fall through to the
                // name check in default.
                switch (activeNetwork.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return TYPE_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return TYPE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    // Subtype number 19 is treated as 4G as well.
                    case TYPE_LTE_CODE:
                        return TYPE_4G;
                    default:
                        String typeName = activeNetwork.getSubtypeName();
                        // A subtype name equal, ignoring case, to one of three StringCrypto values
                        // still counts as 3G; any other name gives TYPE_UNKNOWN.
                        return (typeName.equalsIgnoreCase(StringCrypto.decryptString("")) || typeName.equalsIgnoreCase(StringCrypto.decryptString("")) || typeName.equalsIgnoreCase(StringCrypto.decryptString("")))? TYPE_3G : TYPE_UNKNOWN;
                }
            }
        }
        return type;
    }

    public static String getNetworkTypeName() {
        String netType;
        // TYPE_UNKNOWN and any other value fall to the default label.
        switch (getNetworkType()) {
            case TYPE_NONE:
                netType = StringCrypto.decryptString("");
                break;
            case TYPE_WIFI:
                netType = StringCrypto.decryptString("");
                break;
            case TYPE_2G:
                netType = StringCrypto.decryptString("");
                break;
            case TYPE_3G:
                netType = StringCrypto.decryptString("");
                break;
            case TYPE_4G:
                netType = StringCrypto.decryptString("");
                break;
            default:
                netType = StringCrypto.decryptString("");
        }
        return netType;
    }

    private static NetworkInfo getNetworkInfo() {
        // Retries the lookup on each call until a context appears, then keeps the manager for
        // later calls.
        if (connectivityManager == null && ContextHolder.hasContext()) {
            connectivityManager = (ConnectivityManager) ContextHolder.getContext().getSystemService(StringCrypto.decryptString(""));
        }
        // With no context ever set this returns null, which callers treat as no network.
        if (connectivityManager == null) {
            return null;
        } else {
            return connectivityManager.getActiveNetworkInfo();
        }
    }

    @NonNull
    public static String getOperatorName() {
        String operator = StringCrypto.decryptString("");

        // Without a context the StringCrypto default is returned and nothing is cached.
        if (!ContextHolder.hasContext()) {
            return operator;
        }

        String cachedOperator = SettingsStore.COMPANION.getStore().getString(OPERATOR_CACHE_KEY);
        // An empty cached value counts as missing, so an operator that came back empty is looked
        // up again on the next call.
        if (!cachedOperator.isEmpty()) {
            return cachedOperator;
        }

        TelephonyManager telephonyManager = (TelephonyManager) ContextHolder.getContext().getSystemService(StringCrypto.decryptString(""));
        if (telephonyManager != null) {
            String op = telephonyManager.getNetworkOperator();
            if (op != null) {
                operator = op;
                // Kept in memory only, for the life of the process, because SettingsStore holds
                // plain maps.
                SettingsStore.COMPANION.getStore().putString(OPERATOR_CACHE_KEY, operator);
            }
        }

        return operator;
    }
    public static boolean isConnected() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        int netType = getNetworkType();
        return netType == TYPE_WIFI;
    }

    public static String getExtraInfo() {
        NetworkInfo info = getNetworkInfo();
        // Compares the raw ConnectivityManager type with this class's TYPE_WIFI value 1, the same
        // number as ConnectivityManager.TYPE_WIFI. Any other network gets the StringCrypto
        // default.
        if (info != null && info.getType() == TYPE_WIFI) {
            return info.getExtraInfo();
        }
        return StringCrypto.decryptString("");
    }

    public static String getIpAddress() {
        try {
            // Walks the interfaces in enumeration order and returns the first IPv4 address that is
            // not loopback; IPv6 addresses are skipped.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address) {
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no such address exists or when enumeration throws, for example when the
        // interface list is null.
        return "";
    }
}
