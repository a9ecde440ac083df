/*
 * Reads app and device attributes from Android. These are the package and version names, a
 * secure-settings id, the telephony device id, the hardware serial, a system property, MCC and MNC
 * from the network operator, a manifest metadata value and a value obtained by reflection. The
 * methods are static and keep no state. Failures they check for, such as a null context, a denied
 * permission, a missing service or a caught checked exception, end in an empty or fallback string,
 * usually with a log entry, rather than an exception. Callers such as IdManager and IdentityCache
 * cache the results themselves.
 */
package com.huawei.hianalytics.device;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.util.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.download.ipc.StringCrypto;

public abstract class DeviceInfoUtil {

    public static String getPackageName(Context context) {
        // A null context yields an empty string here and in getVersionName.
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        String versionName = "";
        try {
            // Flags 0 asks only for the basic package info. A missing package is logged and the
            // empty default is returned.
            versionName = context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        }
        return versionName;
    }

    @SuppressLint("HardwareIds")
    public static String getSecureSettingId(Context context) {
        if (context == null) {
            return "";
        }
        // Returns whatever Settings.Secure holds for the key, which may be null when it is unset.
        return Settings.Secure.getString(context.getContentResolver(), StringCrypto.decryptString(""));
    }

    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        // Returns an empty string without touching TelephonyManager when SystemUtil reports the
        // permission as denied.
        if (SystemUtil.isDenied(context, StringCrypto.decryptString(""))) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
            if (telephonyManager != null) {
                return telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            // A SecurityException at call time is logged and also ends in an empty string.
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        return "";
    }

    public static String getSerialNumber(Context context) {
        String serial = Build.SERIAL;
        // An empty Build.SERIAL, or one equal to the given marker ignoring case, falls back to
        // Build.getSerial.
        if (TextUtils.isEmpty(serial) || serial.equalsIgnoreCase(StringCrypto.decryptString(""))) {
            return getSerialNumberFromBuild(context);
        }
        return serial;
    }

    @TargetApi(26)
    private static String getSerialNumberFromBuild(Context context) {
        Logger.debug(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
        if (context == null) {
            return "";
        }
        // Build.getSerial needs the permission, so it is checked first and a refusal gives an
        // empty string. A SecurityException that is still thrown is caught below.
        if (context.checkSelfPermission(StringCrypto.decryptString("")) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            return "";
        }
    }

    // The udid the system keeps (a system property).
    public static String getStoredUdid() {
        return getPropertyValue();
    }

    public static String getPropertyValue() {
        // The empty string is the default when the property is unset.
        return SystemUtil.getProperty(StringCrypto.decryptString(""), "");
    }

    public static Pair<String, String> getMccMnc(Context context) {
        // A denied permission is logged and gives an empty pair. A missing service or a SIM not in
        // SIM_STATE_READY also gives an empty pair.
        if (SystemUtil.isDenied(context, StringCrypto.decryptString(""))) {
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            return new Pair<>("", "");
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
        if (tm == null) {
            return new Pair<>("", "");
        }
        int simState = tm.getSimState();
        if (simState != TelephonyManager.SIM_STATE_READY) {
            return new Pair<>("", "");
        }
        String networkOperator = tm.getNetworkOperator();
        // An empty operator string, or one equal to the given marker, is treated as unknown.
        if (TextUtils.isEmpty(networkOperator) || TextUtils.equals(networkOperator, StringCrypto.decryptString(""))) {
            return new Pair<>("", "");
        }
        String strMcc = "";
        String strMnc = "";
        // The first three characters are the MCC and the rest are the MNC, so "46001" gives "460"
        // and "01". An operator string of three characters or fewer gives two empty parts.
        if (networkOperator.length() > 3) {
            strMcc = networkOperator.substring(0, 3);
            strMnc = networkOperator.substring(3);
        }
        return new Pair<>(strMcc, strMnc);
    }

    public static String getMetaDataValue(Context context) {
        // This fallback is kept if the app info, its metadata or the key is missing, or if the
        // package is not found.
        String value = StringCrypto.decryptString("");
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                Object result = appInfo.metaData.get(StringCrypto.decryptString(""));
                if (result != null) {
                    // Any metadata type is turned into text with toString. Text longer than 256
                    // characters is replaced by a fallback.
                    String strResult = result.toString();
                    if (strResult.length() > 256) {
                        strResult = StringCrypto.decryptString("");
                    }
                    value = strResult;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        }
        return value;
    }

    // Reads a string from a static no-argument method looked up by reflection.
    public static String getReflectedValue() {
        String value = "";
        try {
            // invoke(null) works only for a static method. Each lookup or invoke failure caught
            // below is logged and leaves the empty default.
            @SuppressLint("PrivateApi") Method method = Class.forName(StringCrypto.decryptString("")).getMethod(StringCrypto.decryptString(""));
            value = (String) method.invoke(null);
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (ClassNotFoundException e) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (AndroidRuntimeException e2) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (NoSuchMethodException e3) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (IllegalAccessException e4) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (IllegalArgumentException e5) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (InvocationTargetException e6) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        return value;
    }
}
