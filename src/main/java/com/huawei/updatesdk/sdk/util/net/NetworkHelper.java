/*
 * Sorts the active connection into a small integer type and decides whether traffic must go
 * through a carrier proxy, caching both results in static fields. refreshNetwork recomputes them.
 * getCachedNetworkType and isWapProxy call refreshNetwork only while their field is still -1, so
 * later network changes go unseen until refreshNetwork is called again. When proxyMode is -3,
 * getCurrentProxy returns the proxy built in updateProxy, and that proxy can be null.
 */
package com.huawei.updatesdk.sdk.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.InetSocketAddress;
import java.net.Proxy;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.support.log.core.impl.HiAppLog;

public class NetworkHelper
{
    private static String TAG;
    /**
     * Stays at -1 until a refresh finds an active network. After that it holds a value from
     * getNetworkType, in the range 0 to 4.
     */
    private static int cachedType;
    private static Proxy proxy;
    // -1: not yet determined; -3: WAP proxy in use; otherwise no proxy
    private static int proxyMode;

    static 
    {
        TAG = StringCrypto.decrypt("");
        proxyMode = -1;
        cachedType = -1;
    }

    public NetworkHelper()
    {
    }

    /**
     * With a null context and nothing cached yet, the result is -1.
     */
    public static int getCachedNetworkType(Context context)
    {
        if(-1 == cachedType)
        {
            HiAppLog.debug(TAG, StringCrypto.decrypt(""));
            if(context != null)
                refreshNetwork(context);
        }
        return cachedType;
    }

    public static Proxy getCurrentProxy(Context context)
    {
        if(isWapProxy(context))
            return getProxy();
        else
            return null;
    }

    public static Proxy getProxy()
    {
        return proxy;
    }

    /**
     * Returns 0 for a null or disconnected network and for any type or subtype not listed. Wi-Fi
     * and type 13 give 1. Mobile subtypes give 2, 3 or 4 by the groups below. For example, a
     * connected mobile network with subtype HSDPA returns 3.
     */
    public static int getNetworkType(NetworkInfo networkinfo)
    {
        int j = 0;
        if(networkinfo == null || !networkinfo.isConnected())
            return j;
        int i = networkinfo.getType();
        if(ConnectivityManager.TYPE_WIFI == i)
        {
            j = 1;
            return j;
        }
        if(13 == i)
        {
            j = 1;
            return j;
        }
        if(i == ConnectivityManager.TYPE_MOBILE)
        {
            switch(networkinfo.getSubtype())
            {
            default:
                return j;

            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                j = 2;
                return j;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                j = 3;
                return j;

            case TelephonyManager.NETWORK_TYPE_LTE:
                j = 4;
                return j;
            }
        }
        return j;
    }

    /**
     * Type 0 is ConnectivityManager.TYPE_MOBILE. A network that is still connecting also counts.
     */
    public static boolean isMobileConnected(Context context)
    {
        ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService(StringCrypto.decrypt(""));
        NetworkInfo networkinfo = connectivitymanager.getNetworkInfo(0);
        return networkinfo != null && networkinfo.isConnectedOrConnecting();
    }

    /**
     * A null context, a missing service and no active network all give false.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        if(context != null)
        {
            ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService(StringCrypto.decrypt(""));
            if(connectivitymanager != null)
            {
                NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
                if(networkinfo != null)
                    return networkinfo.isConnected();
            }
        }
        return false;
    }

    public static boolean isWapProxy(Context context)
    {
        if(-1 == proxyMode)
            getCachedNetworkType(context);
        return proxyMode == -3;
    }

    /**
     * proxyMode is set to 0 first, so it is no longer -1 even when no network is active and the
     * method returns early. That early return leaves cachedType unchanged, so getCachedNetworkType
     * will try again. A type of 1 keeps proxyMode at 0. Any other type gets -3 when updateProxy
     * returns true and -2 when it returns false.
     */
    public static void refreshNetwork(Context context)
    {
        setProxyMode(0);
        NetworkInfo networkinfo = getActiveNetworkInfo(context);
        if(networkinfo == null)
        {
            HiAppLog.debug(TAG, StringCrypto.decrypt(""));
            return;
        }
        cachedType = getNetworkType(networkinfo);
        if(1 == cachedType)
            return;
        int i;
        if(updateProxy(networkinfo, context))
            i = -3;
        else
            i = -2;
        setProxyMode(i);
    }

    public static void setProxy(Proxy proxy1)
    {
        proxy = proxy1;
    }

    public static void setProxyMode(int i)
    {
        proxyMode = i;
    }

    private static NetworkInfo getActiveNetworkInfo(Context c)
    {
        ConnectivityManager manager = (ConnectivityManager)c.getSystemService(StringCrypto.decrypt(""));
        return manager.getActiveNetworkInfo();
    }

    /**
     * Applies only to network type 0 (TYPE_MOBILE) when SettingsQuery.isRestricted is true, which
     * queries a content provider on each refresh. An HTTP proxy is built from the system proxy
     * host and port only when the host is non-empty and the port is not -1. Otherwise the proxy is
     * cleared. True is returned either way, so proxyMode can be -3 while the proxy is null.
     */
    private static boolean updateProxy(NetworkInfo networkinfo, Context context)
    {
        int j = networkinfo.getType();
        boolean restricted = SettingsQuery.isRestricted(context);
        if(j == 0 && restricted)
        {
            String s = android.net.Proxy.getHost(context);
            int i = android.net.Proxy.getPort(context);
            if(s != null && s.length() > 0 && i != -1)
                setProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(s, i)));
            else
                setProxy(null);
            return true;
        }
        return false;
    }
}
