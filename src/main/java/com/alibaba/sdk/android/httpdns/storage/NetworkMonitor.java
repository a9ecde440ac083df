/*
 * Tracks a name for the current network on a background handler thread: the SSID on Wi-Fi, or the
 * SIM operator code on 2G, 3G or LTE mobile data. requestUpdate posts the caller's context to that
 * thread, where the network type is classified and the name refreshed. getNetworkName returns the
 * latest value without waiting for a pending update. Other network types, no connection or a
 * failed lookup leave the previous name in place, and an empty result falls back to the default
 * name.
 */
package com.alibaba.sdk.android.httpdns.storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.download.ipc.StringCrypto;

public class NetworkMonitor {

    private final Handler handler;
    /**
     * Written only on the handler thread by updateNetworkName, and read by getNetworkName from any
     * caller.
     */
    private String networkName = StringCrypto.decryptString("");

    NetworkMonitor() {
        // The thread must be started before getLooper, which waits until the thread's looper is
        // ready.
        HandlerThread thread = new HandlerThread(StringCrypto.decryptString(""));
        thread.start();
        handler = new NetworkHandler(thread.getLooper());
    }

    // Returns 1 for Wi-Fi, 2/3/4 for 2G/3G/LTE mobile, 0 for other types, 255 when not connected.
    private static int getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringCrypto.decryptString(""));
            // A missing ConnectivityManager yields 0, not 255, but updateNetworkName keeps the
            // stored name in both cases.
            if (connectivityManager == null) {
                return 0;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return 255;
            }
            // An active network that is unavailable or still connecting is treated like no network
            // and yields 255.
            boolean isNetworkWorking = networkInfo.isAvailable() && networkInfo.isConnected();
            if (isNetworkWorking) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 1;
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes outside these lists, including newer radio types, fall through to
                    // 0.
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return 2;

                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            return 3;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 4;

                        default:
                            return 0;
                    }
                }
                return 0;
            }
            return 255;
        } catch (Exception exception) {
            return 255;
        }
    }

    /**
     * Maps the type to a name source: 1 reads the SSID, 2 to 4 read the SIM operator, and 0 or 255
     * keep the current name. For example, on Wi-Fi with no readable connection info, getWifiSsid
     * returns null and the empty check below swaps in the default.
     */
    private void updateNetworkName(Context context) {
        int networkType = getNetworkType(context);
        if (networkType != 255) {
            switch (networkType) {
                case 1:
                    networkName = getWifiSsid(context);
                    break;
                case 2:
                case 3:
                case 4:
                    networkName = getSimOperator(context);
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(networkName)) {
            networkName = StringCrypto.decryptString("");
        }
    }

    /**
     * Never returns an empty string: a blank operator or any failure yields "0", so mobile
     * networks always replace the stored name.
     */
    private static String getSimOperator(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(StringCrypto.decryptString(""));
            String simOperator = telephonyManager.getSimOperator();
            if (!TextUtils.isEmpty(simOperator)) {
                return simOperator;
            }
        } catch (Throwable e) {

        }
        return String.valueOf(0);
    }

    /**
     * Returns the SSID as WifiInfo reports it, or null when the info is missing or the manager
     * call fails.
     */
    private static String getWifiSsid(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringCrypto.decryptString(""));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                return wifiInfo.getSSID();
            }
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * A null context is dropped. Otherwise the update runs asynchronously on the handler thread,
     * so getNetworkName can still return the old name right after this call.
     */
    void requestUpdate(Context context) {
        if (context != null) {
            Message msg = Message.obtain();
            msg.obj = context;
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }

    String getNetworkName() {
        return networkName;
    }

    /**
     * Bound to the monitor's background looper, so every updateNetworkName call runs on that one
     * thread, in message order.
     */
    class NetworkHandler extends Handler {

        NetworkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 0, which requestUpdate sends, triggers work; other codes are
            // ignored.
            switch (msg.what) {
                case 0:
                    final Context context = (Context) msg.obj;
                    updateNetworkName(context);
                    break;
                default:
                    break;
            }
        }
    }

}
