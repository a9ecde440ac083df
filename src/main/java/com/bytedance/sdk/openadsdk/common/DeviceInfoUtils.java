/*
 * Gathers device facts for callers elsewhere: a MAC address, an IP address, a device-class code,
 * and a JSON bundle of identifiers, build properties, network type and screen size. getDeviceInfo
 * is the aggregator. It calls getMacAddress and getDeviceType here, plus DeviceIdProvider,
 * RomUtils, NetworkUtils2 and ViewUtils, all under one catch, so a failure stops filling the
 * object but still returns whatever was put before it. The interface lookups walk NetworkInterface
 * lists and swallow every Throwable, returning empty strings instead of failing. No state is kept
 * between calls.
 */
package com.bytedance.sdk.openadsdk.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.DeviceIdProvider;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

/**
 * 获取设备信息
 */

public class DeviceInfoUtils {

    /**
     * Tries two interface names from StringCrypto in turn, consulting the second only when the
     * first gives an empty result. If both are empty it substitutes a fixed value from
     * StringCrypto, so a failed lookup is replaced rather than passed on as an empty string.
     */
    @NonNull
    public static String getMacAddress() {
        String macAddress = getMacAddressByInterface(StringCrypto.decryptString(""));
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = getMacAddressByInterface(StringCrypto.decryptString(""));
        }

        if(TextUtils.isEmpty(macAddress))
            macAddress = StringCrypto.decryptString("");

        return macAddress;
    }

    /**
     * Returns the hardware address of the first interface whose name matches case-insensitively; a
     * null name matches whichever interface is listed first. It returns an empty string on any
     * Throwable, including the NullPointerException that Collections.list throws when
     * getNetworkInterfaces returns null.
     */
    @SuppressLint("NewApi")
    private static String getMacAddressByInterface(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (interfaceName != null) {
                    if (!nif.getName().equalsIgnoreCase(interfaceName)) continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                // Only the first matching interface is examined: a null hardware address ends the
                // whole search with an empty string rather than trying another interface.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder resStringBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is formatted with a pattern from StringCrypto, in interface byte
                    // order.
                    resStringBuilder.append(String.format(StringCrypto.decryptString(""), b));
                }

                // The guard keeps deleteCharAt from running on an empty builder, which happens
                // when the address array has zero length; otherwise the final character of the
                // joined text is removed.
                if (resStringBuilder.length() > 0) {
                    resStringBuilder.deleteCharAt(resStringBuilder.length() - 1);
                }
                return resStringBuilder.toString();
            }
        } catch (Throwable thr) {
            return "";
        }
        return "";
    }

    /**
     * get IP address, IPv4 if useIPv4 is set, otherwise IPv6
     */
    public static String getIpAddress(boolean useIPv4){
        // Walks interfaces and their addresses in enumeration order and returns the first
        // non-loopback address of the requested family. The result stays empty if nothing matches
        // or anything throws, including a null interface enumeration.
        String address = "";
        try{
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = addr instanceof Inet4Address;
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 scope id suffix
                                // The address was upper-cased first, so for example "fe80::1%2"
                                // becomes "FE80::1%2" and is returned as "FE80::1".
                                return delim<0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }

        } catch (Throwable ex) {}
        return address;
    }

    /**
     * Masks screenLayout down to its size class, so LARGE and XLARGE count as tablet while SMALL
     * and NORMAL do not; an exception such as a null context gives false.
     */
    public static boolean isTablet(Context context) {
        boolean tabletSize = false;
        try {
            //Configuration.SCREENLAYOUT_SIZE_LARGE = 0x00000003
            //Configuration.SCREENLAYOUT_SIZE_XLARGE = 0x00000004
            tabletSize = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }catch (Throwable throwable) {
            //ignore
            return false;
        }
        return tabletSize;
    }

    /**
     * True only when the masked UI mode type is exactly TELEVISION; a null context or any other
     * failure gives false.
     */
    public static boolean isTelevision(Context context) {
        boolean tvSize = false;
        try {
            //Configuration.UI_MODE_TYPE_TELEVISION = 0x00000004
            tvSize = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                    == Configuration.UI_MODE_TYPE_TELEVISION;
        }catch (Throwable throwable) {
            //ignore
            return false;
        }
        return tvSize;
    }

    /**
     * The television check runs first, so a large-screen TV reports 3 rather than 2. A tablet
     * reports 2. Everything else, including a device where both checks failed, reports 1.
     */
    public static int getDeviceType(Context context) {
        if (isTelevision(context)) {
            return 3;
        } else if (isTablet(context)) {
            return 2;
        }
        return 1;
    }

    /**
     * All keys come from StringCrypto. Order matters because a single Throwable abandons the
     * remaining puts; for example, if NetworkUtils2 throws, the MAC and screen-size entries are
     * missing. With org.json, a null value from a provider removes its key instead of storing
     * null.
     */
    public static JSONObject getDeviceInfo(Context context) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringCrypto.decryptString(""), DeviceIdProvider.getDeviceId(context));
            deviceInfo.put(StringCrypto.decryptString(""), DeviceIdProvider.getAndroidId(context));
            deviceInfo.put(StringCrypto.decryptString(""), DeviceIdProvider.getImsi(context));
            deviceInfo.put(StringCrypto.decryptString(""), DeviceIdProvider.getSimSerialNumber(context));
            deviceInfo.put(StringCrypto.decryptString(""), DeviceIdProvider.getOpenUdid(context));
            deviceInfo.put(StringCrypto.decryptString(""), DeviceIdProvider.getUuid(context));
            // Milliseconds since boot, including deep sleep, stored as a string rather than a
            // number.
            deviceInfo.put(StringCrypto.decryptString(""), "" + SystemClock.elapsedRealtime());
            deviceInfo.put(StringCrypto.decryptString(""), RomUtils.getRomInfo());
            deviceInfo.put(StringCrypto.decryptString(""), DeviceIdProvider.getBuildSerial(context));
            deviceInfo.put(StringCrypto.decryptString(""), getDeviceType(context));
            deviceInfo.put(StringCrypto.decryptString(""), 1);
            deviceInfo.put(StringCrypto.decryptString(""), "" + Build.VERSION.RELEASE);
            deviceInfo.put(StringCrypto.decryptString(""), Build.MANUFACTURER);
            deviceInfo.put(StringCrypto.decryptString(""), Build.MODEL);
            deviceInfo.put(StringCrypto.decryptString(""), Locale.getDefault().getLanguage());
            deviceInfo.put(StringCrypto.decryptString(""), NetworkUtils2.getNetworkType(context));

            //添加mac,screenWidth,screenHeight
            deviceInfo.put(StringCrypto.decryptString(""), getMacAddress());
            deviceInfo.put(StringCrypto.decryptString(""), ViewUtils.getScreenWidth(context));
            deviceInfo.put(StringCrypto.decryptString(""), ViewUtils.getScreenHeight(context));
        } catch (Throwable e) {
            //ignore
        }
        return deviceInfo;
    }

}
