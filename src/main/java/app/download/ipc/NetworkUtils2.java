/*
 * Classifies the current connection into one of the NET_TYPE codes, maps that code to a display
 * name, and finds a local IPv4 address. getNetworkType checks Wi-Fi before mobile, so a Wi-Fi link
 * that is connected or connecting wins. For mobile, it sorts the active network's subtype into the
 * 2G, 3G, 4G or 5G codes, or 9 for anything unrecognised. getNetworkTypeName and isWifi both call
 * getNetworkType rather than reading the system state themselves.
 */
package app.download.ipc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络工具类
 */
public class NetworkUtils2 {
    /**
     * 无网络
     */
    public static final int NET_TYPE_NONE = 0;
    /**
     * wifi
     */
    public static final int NET_TYPE_WIFI = 1;
    /**
     * 2G 网络
     */
    public static final int NET_TYPE_EDGE = 2;
    /**
     * 3G 网络
     */
    public static final int NET_TYPE_UMTS = 3;
    /**
     * 4G 网络
     */
    public static final int NET_TYPE_CDMA = 4;
    /**
     * 5G 网络
     */
    public static final int NET_TYPE_EVDO = 5;
    /**
     * 其他移动网络
     */
    public static final int NET_TYPE_HSDPA = 9;

    public static final int NET_TYPE_GSM = 16;
    public static final int NET_TYPE_TD_SCDMA = 17;
    public static final int NET_TYPE_IWLAN = 18;
    public static final int NET_TYPE_LTE = 19;
    public static final int NET_TYPE_NR = 20;


    /**
     * Only 0, 1, 2, 3, 4, 5 or 9 can come back. NET_TYPE_NONE is returned when the service is
     * missing, no usable network is active, or neither Wi-Fi nor mobile is connected or
     * connecting.
     */
    public static int getNetworkType(Context context) {
        int networkStatus = NET_TYPE_NONE;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringCrypto.decryptString(""));
        if (connectivity == null) {
            return networkStatus;
        }
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        // An active network that is missing or not available short-circuits to NET_TYPE_NONE
        // before any type check.
        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
            return networkStatus;
        }
        NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            NetworkInfo.State wifiState = wifiInfo.getState();
            if (wifiState != null) {
                // CONNECTING counts as well, so a Wi-Fi link still being set up is already
                // reported as Wi-Fi.
                if (wifiState == NetworkInfo.State.CONNECTED
                        || wifiState == NetworkInfo.State.CONNECTING) {
                    return NET_TYPE_WIFI;
                }
            }
        }
        // The state is taken from the mobile network but the subtype from the active network, so
        // the switch below tests activeNetInfo.
        NetworkInfo netInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfo != null) {
            NetworkInfo.State state = netInfo.getState();
            String strSubTypeName = netInfo.getSubtypeName();
            if (state != null) {
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    // For example, an active subtype of NETWORK_TYPE_LTE gives 4,
                    // NETWORK_TYPE_UMTS gives 3 and NETWORK_TYPE_GPRS gives NET_TYPE_EDGE, which
                    // is 2.
                    switch (activeNetInfo.getSubtype()) {
                        //如果是2g类型
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case 16:
                            networkStatus = NET_TYPE_EDGE;
                            break;
                        //是否是3g类型
                        case 17:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case 15:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            networkStatus = 3;
                            break;
                        //是否是4g类型
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        case 19:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkStatus = 4;
                            break;
                        //5G 网络，type=20
                        case 20:
                            networkStatus = 5;
                            break;
                        default:
                            // Unlisted subtypes fall back to a case-insensitive comparison of the
                            // mobile network's subtype name against three names: a match gives 3,
                            // anything else gives 9.
                            if (strSubTypeName.equalsIgnoreCase(StringCrypto.decryptString("")) ||
                                    strSubTypeName.equalsIgnoreCase(StringCrypto.decryptString("")) ||
                                    strSubTypeName.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                                networkStatus = 3;
                            } else {
                                networkStatus = 9;
                            }
                            break;
                    }
                }
            }
        }
        return networkStatus;
    }

    /**
     * Any code without its own case shares the NONE name through the default branch.
     */
    public static String getNetworkTypeName(Context context) {
        int netType = getNetworkType(context);
        String netTypeName = "";
        switch (netType) {
            case NET_TYPE_WIFI:
                netTypeName = StringCrypto.decryptString("");
                break;
            case NET_TYPE_EDGE:
                netTypeName = StringCrypto.decryptString("");
                break;
            case NET_TYPE_UMTS:
                netTypeName = StringCrypto.decryptString("");
                break;
            case NET_TYPE_CDMA:
                netTypeName = StringCrypto.decryptString("");
                break;
            case NET_TYPE_EVDO:
                netTypeName = StringCrypto.decryptString("");
                break;
            case NET_TYPE_HSDPA:
                netTypeName = StringCrypto.decryptString("");
                break;
            case NET_TYPE_NONE:
            default:
                netTypeName = StringCrypto.decryptString("");
        }
        return netTypeName;
    }

    /**
     * 获取是否wifi类型的网络
     */
    public static boolean isWifi(Context context) {
        // Compares against the literal 1, which is the value of NET_TYPE_WIFI.
        return getNetworkType(context) == 1;
    }

    public static String getLocalIpAddress() {
        String ipName = "";
        try {
            // Walks every interface and its addresses in the order the system reports them and
            // returns the first IPv4 address that is not loopback; no match gives an empty string.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception during the scan is reported, and the method falls through to return
            // the empty string.
            ErrorReporter2.report(ex);
        }
        return ipName;
    }
}
