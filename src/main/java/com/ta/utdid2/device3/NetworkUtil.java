/*
 * Reports connectivity through a ConnectivityManager that getConnectivityManager fetches once and
 * caches in a static field for all later calls. isConnected checks whether the active network is
 * connected. isNetworkTypeAllowed checks whether the active network's subtype appears in
 * subtypeWhitelist. Both log, and return false, when the manager or network info is missing or a
 * lookup throws.
 */
package com.ta.utdid2.device3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.download.ipc.StringCrypto;

@SuppressWarnings("unused")
public class NetworkUtil {

    /**
     * Subtype codes compared with the active network's subtype. Only an exact match makes
     * isNetworkTypeAllowed return true.
     */
    private static final int[] subtypeWhitelist = new int[]{};
    /**
     * Filled on the first call that passes a non-null context. It is then reused, even when a
     * later call passes a different context.
     */
    private static ConnectivityManager connectivityManager = null;

    public static boolean isConnected(Context context) {
        boolean ret = false;
        ConnectivityManager cm = getConnectivityManager(context);

        if (cm != null) {
            try {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    // A null result from getActiveNetworkInfo, meaning there is no active network,
                    // leaves ret false.
                    ret = info.isConnected();
                }
            } catch (Exception e) {
                Log.e(StringCrypto.decryptString(""), e.toString());
            }
        } else {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        return ret;
    }

    public static boolean isNetworkTypeAllowed(Context context) {
        boolean ret = false;
        ConnectivityManager cm = getConnectivityManager(context);

        if (cm != null) {
            try {
                NetworkInfo info = cm.getActiveNetworkInfo();

                if (info != null) {
                    int subtype = info.getSubtype();
                    if (SystemPropertyReader.debugEnabled) {
                        Log.d(StringCrypto.decryptString(""), new StringBuilder(StringCrypto.decryptString("")).append(subtype)
                                .append(StringCrypto.decryptString("")).append(info.getSubtypeName()).toString());
                    }

                    // The scan stops at the first match, so duplicate entries in the list change
                    // nothing.
                    for (int stype : NetworkUtil.subtypeWhitelist) {
                        if (stype == subtype) {
                            ret = true;
                            break;
                        }
                    }
                } else {
                    Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            } catch (Exception e) {
                Log.e(StringCrypto.decryptString(""), e.toString());
            }
        } else {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        return ret;
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        ConnectivityManager cm = null;

        // A null context returns null even when a manager is already cached, so both callers then
        // log and return false.
        if (context == null) {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        } else {
            if (NetworkUtil.connectivityManager == null) {
                NetworkUtil.connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.decryptString(""));
            }
        }

        cm = NetworkUtil.connectivityManager;

        return cm;
    }
}
