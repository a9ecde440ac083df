/*
 * Gathers device and app facts for the update SDK: firmware display id, total RAM, screen density
 * and resolution, locale tag, OS release, this package's version code and name, network
 * availability, a system-app flag and an integer read by reflection. Screen, network and
 * system-app queries use the context held by AppContextHolder, while version lookups use the
 * caller's Context. Total memory is kept in a static map after the first positive reading, so
 * initMemoryCache can be called early to fill it. Failures are logged and turned into fallback
 * values (0, 1, null or an empty string) instead of being thrown.
 */
package com.huawei.updatesdk.sdk.device.info;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.updatesdk.sdk.util.net.NetworkHelper;
import com.huawei.updatesdk.sdk.base.support.log.core.HiAppLog;
import com.huawei.updatesdk.sdk.service.context.AppContextHolder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.download.ipc.StringCrypto;

/**
 * 设备信息
 *
 */
public class DeviceInfo {
    /**
     * Holds total memory under a single key, shared by all callers; it is written only when a
     * positive value was found.
     */
    private static Map<String, Object> memCache = new HashMap<>();

    public static String getDisplayVersion() {
        return Build.DISPLAY;
    }

    /**
     * Fills the memory cache by running the full lookup once; the returned value is discarded.
     */
    public static void initMemoryCache(Context context) {
        getTotalMemory(context);
    }

    public static long getTotalMemory(Context context) {
        Long l = (Long) memCache.get(StringCrypto.decryptString(""));
        // A cached value wins. Otherwise API 16 and later read
        // ActivityManager.MemoryInfo.totalMem, and older devices parse a text file, so both
        // sources report bytes.
        long memoryFromActivityManager = l != null ? l.longValue() : Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? getMemoryFromActivityManager(context) : getMemoryFromMeminfo(context);
        // Zero means the lookup failed, so it is not cached and the next call tries again.
        if (memoryFromActivityManager > 0) {
            memCache.put(StringCrypto.decryptString(""), Long.valueOf(memoryFromActivityManager));
        }
        // Logged on every call, whether the value came from the cache or was freshly read.
        HiAppLog.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + memoryFromActivityManager);
        return memoryFromActivityManager;
    }

    public static String getDensityDpi() {
        // Uses the held application context rather than a caller's, so AppContextHolder must be
        // set up first.
        DisplayMetrics displayMetrics = getDisplayMetrics(AppContextHolder.getInstance().getContext());
        if (displayMetrics != null) {
            return String.valueOf(displayMetrics.densityDpi);
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        int i = -1;
        try {
            // A missing package or a failed parse gives 1, so the initial -1 is never returned.
            i = Integer.parseInt("" + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            i = 1;
        } catch (NumberFormatException e2) {
            i = 1;
        }
        return i;
    }

    public static String getLocaleTag() {
        String language = StringCrypto.decryptString("");
        String script = "";
        String country = StringCrypto.decryptString("");
        Locale locale = Locale.getDefault();
        if (locale != null) {
            language = locale.getLanguage();
            // Locale.getScript exists only from API 21, so older devices always get the two-part
            // form.
            script = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? locale.getScript() : "";
            country = locale.getCountry();
        }
        // Without a script the tag is language and country joined by one separator; with a script,
        // three parts are joined.
        return TextUtils.isEmpty(script) ? language + StringCrypto.decryptString("") + country : language + StringCrypto.decryptString("") + script + StringCrypto.decryptString("") + country;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE.trim();
    }

    public static String getScreenResolution() {
        String str = "";
        DisplayMetrics displayMetrics = getDisplayMetrics(AppContextHolder.getInstance().getContext());
        if (displayMetrics != null) {
            // Width comes first, then height, in pixels as reported by the default display.
            return String.valueOf(displayMetrics.widthPixels) + StringCrypto.decryptString("") + String.valueOf(displayMetrics.heightPixels);
        }
        return str;
    }

    public static String getVersionName(Context context) {
        try {
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null only when this app's own package cannot be found; getMajorVersionName passes
            // that null through.
            return null;
        }
    }

    public static String getMajorVersionName(Context context) {
        String versionName = getVersionName(context);
        if (versionName != null) {
            int i;
            int i2 = 0;
            // Counts dots and stops just after the third one, leaving i one position past it.
            for (i = 0; i < versionName.length() && i2 < 3; i++) {
                if (versionName.charAt(i) == '.') {
                    i2++;
                }
            }
            if (3 == i2) {
                versionName = versionName.substring(0, i - 1);
            }
        }
        return versionName;
    }

    public static boolean isAvailable() {
        // Gives false when no holder instance exists; otherwise NetworkHelper decides.
        return AppContextHolder.getInstance() != null ? NetworkHelper.isNetworkAvailable(AppContextHolder.getInstance().getContext()) : false;
    }

    /**
     * totalMem needs API 16, so the lint check is suppressed and the caller guards the version.
     */
    @SuppressLint({"NewApi"})
    private static long getMemoryFromActivityManager(Context context) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(StringCrypto.decryptString(""))).getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem;
        } catch (Exception e) {
            HiAppLog.error(StringCrypto.decryptString(""), e.getMessage());
            return 0;
        }
    }

    public static boolean isSystemApp() {
        PackageManager packageManager = AppContextHolder.getInstance().getContext().getPackageManager();
        try {
            // The first two lookups only check that those packages are present; a
            // NameNotFoundException from any of the three lookups gives false.
            packageManager.getPackageInfo(StringCrypto.decryptString(""), 16);
            packageManager.getPackageInfo(StringCrypto.decryptString(""), 16);
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM on the third package's application info.
            return (packageManager.getPackageInfo(StringCrypto.decryptString(""), 16).applicationInfo.flags & 1) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            HiAppLog.error(StringCrypto.decryptString(""), e.getMessage());
            return false;
        }
    }

    public static int getReflectedVersion() {
        int i = 0;
        try {
            Class cls = Class.forName(StringCrypto.decryptString(""));
            // Calls a no-argument method by reflection, passing the Class object as receiver,
            // which Method.invoke ignores for a static method; the result is unboxed from Integer.
            return ((Integer) cls.getMethod(StringCrypto.decryptString("")).invoke(cls)).intValue();
        } catch (IllegalArgumentException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
            // Each listed reflection failure is logged and gives 0.
            return i;
        } catch (ClassNotFoundException e2) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.toString());
            return i;
        } catch (NoSuchMethodException e3) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e3.toString());
            return i;
        } catch (InvocationTargetException e4) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e4.toString());
            return i;
        } catch (IllegalAccessException e5) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e5.toString());
            return i;
        }
    }

    /**
     * Reads the total memory from the first line of a text file; the value read is in kilobytes
     * and is returned in bytes.
     */
    private static long getMemoryFromMeminfo(Context context) {
        BufferedReader reader = null;
        long memory = 0L;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(StringCrypto.decryptString(""));
            reader = new BufferedReader(new InputStreamReader(stream, StringCrypto.decryptString("")));
            String line = reader.readLine();
            if (line != null) {
                // Takes the second element of the split first line as the kilobyte count; only
                // that line is read.
                memory = Long.parseLong(line.split(StringCrypto.decryptString(""))[1]);
            }
        } catch (NumberFormatException e) {
            HiAppLog.error(StringCrypto.decryptString(""), e.getMessage());
        } catch (UnsupportedEncodingException e) {
            HiAppLog.error(StringCrypto.decryptString(""), e.getMessage());
        } catch (FileNotFoundException e) {
            HiAppLog.error(StringCrypto.decryptString(""), e.getMessage());
        } catch (IOException e) {
            HiAppLog.error(StringCrypto.decryptString(""), e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    HiAppLog.error(StringCrypto.decryptString(""), e.getMessage());
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    HiAppLog.error(StringCrypto.decryptString(""), e.getMessage());
                }
            }
        }
        // Converts kilobytes to bytes, e.g. 3945000 becomes 4039680000; a failed read stays 0.
        return memory * 1024L;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        // Returns null when either the WindowManager or its default display is missing; both
        // callers then return an empty string.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCrypto.decryptString(""));
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                return displayMetrics;
            }
        }
        return null;
    }
}
