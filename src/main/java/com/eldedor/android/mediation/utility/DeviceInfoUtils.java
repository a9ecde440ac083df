package com.eldedor.android.mediation.utility;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.Map;

/**
 * Device facts sent with config requests. The phone's IMEI/IMSI need a permission the app does
 * not hold, so they are null; the country comes from the SIM, else from the locale.
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    public static String getImei(Context context) {
        return null;
    }

    public static String getImsi(Context context) {
        return null;
    }

    public static String getCountryCode(Context context) {
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iso = tm == null ? null : tm.getSimCountryIso();
            if (iso != null && !iso.isEmpty()) {
                return iso.toUpperCase(Locale.US);
            }
        }
        return Locale.getDefault().getCountry();
    }

    public static void appendDeviceParams(Context context, Map<String, Object> params) {
        params.put("os_version", Build.VERSION.SDK_INT);
        params.put("model", Build.MODEL);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("locale", Locale.getDefault().toString());
        if (context != null) {
            params.put("package", context.getPackageName());
        }
    }
}
