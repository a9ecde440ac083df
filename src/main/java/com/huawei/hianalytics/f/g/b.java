/*
 * Builds JSON objects of device facts for reports: the locale, the manufacturer, the OS release,
 * the screen height and width, a fixed value and a value looked up through util.e.b. The
 * three-argument a starts from a(Context) and adds two caller-supplied fields, while
 * a(String,String) builds a separate two-field object. All field names come from
 * StringCrypto.decryptString calls. Each builder logs a JSONException and returns null instead of
 * a partial object, so callers must check for null.
 */
package com.huawei.hianalytics.f.g;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

/**
 * 设备信息工具类
 */
public class b {

    public static JSONObject a(Context context) {
        String str1 = StringCrypto.decryptString("");
        String str2 = StringCrypto.decryptString("");

        // The locale text comes from b(Context), which yields an empty string rather than null
        // when the configuration has no locale.
        String locale = b(context);
        String manufacturer;
        // JSONObject.put with a null value removes the key, so a fallback string is used to keep
        // the manufacturer field present.
        if (Build.MANUFACTURER == null) {
            manufacturer = StringCrypto.decryptString("");
        } else {
            manufacturer = Build.MANUFACTURER;
        }
        // str3 is stored under key str4 as a fixed value; nothing on the device is read for it.
        String str3 = StringCrypto.decryptString("");
        String release = Build.VERSION.RELEASE;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        String str4 = StringCrypto.decryptString("");
        String str5 = StringCrypto.decryptString("");
        String str6 = StringCrypto.decryptString("");
        // This value is whatever util.e.b returns for first argument str6 and an empty second
        // argument.
        String value = b(str6, "");

        JSONObject deviceInfo = new JSONObject();
        // Any JSONException drops the whole object: the partial object is discarded and null is
        // returned.
        try {
            deviceInfo.put(str1, locale);
            deviceInfo.put(str2, value);
            deviceInfo.put(str5, manufacturer);
            deviceInfo.put(str4, str3);
            deviceInfo.put(StringCrypto.decryptString(""), release);
            deviceInfo.put(StringCrypto.decryptString(""), heightPixels);
            deviceInfo.put(StringCrypto.decryptString(""), widthPixels);
        } catch (JSONException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }

        return deviceInfo;
    }

    /**
     * Both extra fields are added only if the base object from a(Context) was built; either
     * failure logs and returns null.
     */
    public static JSONObject a(Context context, String pcGuid, String pCloudRegion) {
        String str1 = StringCrypto.decryptString("");
        String str2 = StringCrypto.decryptString("");

        JSONObject deviceInfo = a(context);
        if (deviceInfo != null) {
            try {
                deviceInfo.put(str1, pcGuid);
                deviceInfo.put(str2, pCloudRegion);
            } catch (JSONException e) {
                com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return null;
            }
        } else {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }

        return deviceInfo;
    }

    /**
     * The parameters go in crossed order: pValue is stored under the first name and pKey under the
     * second.
     */
    public static JSONObject a(String pKey, String pValue) {
        String firstKey = StringCrypto.decryptString("");
        String secondKey = StringCrypto.decryptString("");

        JSONObject pairJson = new JSONObject();
        try {
            pairJson.put(firstKey, pValue);
            pairJson.put(secondKey, pKey);
        } catch (JSONException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }

        return pairJson;
    }

    /**
     * Get locale information
     */
    public static String b(Context context) {
        // Locale.toString gives text such as "en_US"; a null configuration or locale leaves the
        // empty default.
        Configuration config = context.getResources().getConfiguration();
        String locale = "";
        if (config != null && config.locale != null) {
            locale = config.locale.toString();
        }
        return locale;
    }

    /**
     * A thin delegate with no logic of its own, kept so callers in this package can reach
     * util.e.b.
     */
    public static String b(String first, String second) {
        return com.huawei.hianalytics.util.e.b(first, second);
    }
}
