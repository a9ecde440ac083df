/*
 * Answers questions about the app's state and the device: whether the app's task is in front,
 * whether the screen is interactive, and a set of tag, model, language and country values. The
 * task and device lookups catch their own exceptions, report them through ErrorReporter2 and
 * return false, 0 or a fixed string, but isScreenInteractive has no such guard. Many of the
 * literals come from EncodedStrings.decode.
 */
package app.download.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 系统信息工具类
 * 提供设备信息获取和应用状态检测功能
 */
public class SystemInfoUtil {

    /**
     * getSystemVersionPrefix returns this whenever the version cannot be read or its prefix is not
     * one it accepts.
     */
    private static final String FALLBACK_VALUE = EncodedStrings.decode("");

    // =========================================
    // 应用状态检测
    // =========================================

    public static boolean isAppInForeground(Context context) {
        if (context == null) {
            return false;
        }

        try {
            String packageName = context.getPackageName();
            // The service name is decoded and the result is cast to ActivityManager. A mismatch or
            // a null throws inside the try and gives false.
            ActivityManager am = (ActivityManager) context.getSystemService(EncodedStrings.decode(""));

            // Since Android 5.0, getRunningTasks returns only a limited list, mainly the caller's
            // own tasks.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && tasks.size() > 0) {
                ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
                String topPackage = taskInfo.topActivity.getPackageName();
                String basePackage = taskInfo.baseActivity.getPackageName();

                // Both the top and the root activity of the first task must belong to this
                // package. A task started by another app with this app's activity on top gives
                // false.
                return topPackage.equals(packageName) &&
                       basePackage.equals(packageName);
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        // An empty task list or any exception gives false.
        return false;
    }

    public static boolean isTopActivityInApp(Context context) {
        if (context == null) {
            return false;
        }

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(EncodedStrings.decode(""));
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);

            if (tasks != null && tasks.size() > 0) {
                ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
                String topPackage = taskInfo.topActivity.getPackageName();
                String topClass = taskInfo.topActivity.getClassName();

                // Matches by substring on either the top package or the top class name, so any
                // name that contains the decoded text counts.
                return topPackage.contains(EncodedStrings.decode("")) ||
                       topClass.contains(EncodedStrings.decode(""));
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        return false;
    }

    // =========================================
    // 屏幕状态检测
    // =========================================

    public static boolean isScreenInteractive(Context context) {
        if (context == null) {
            return false;
        }

        PowerManager pm = (PowerManager) context.getApplicationContext()
            .getSystemService(EncodedStrings.decode(""));

        // isInteractive exists from API 20, and older versions use isScreenOn. Neither call is
        // guarded, so a null service throws to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return pm.isInteractive();
        } else {
            return pm.isScreenOn();
        }
    }

    @Deprecated
    public static String getLegacyTag() {
        return "";
    }

    // =========================================
    // 设备信息获取
    // =========================================

    public static String getManufacturerTag() {
        return EncodedStrings.decode("");
    }

    public static String getDeviceModel() {
        String model;

        try {
            // A failed read leaves an empty model, which then goes through the same trimming.
            model = DeviceProfileCollector.getBuildString();
        } catch (Exception e) {
            ErrorReporter2.report(e);
            model = "";
        }

        try {
            // Keeps the text before the first delimiter. If the delimiter is missing, indexOf
            // gives -1, substring throws, and the decoded fallback is returned.
            model = model.substring(0, model.indexOf(EncodedStrings.decode("")));

            if (model.contains(EncodedStrings.decode(""))) {
                // A second marker trims the result further.
                model = model.substring(0, model.indexOf(EncodedStrings.decode("")));
            }
        } catch (Exception e) {
            model = EncodedStrings.decode("");
            ErrorReporter2.report(e);
        }

        return model;
    }

    private static String getSystemVersionPrefix() {
        String version;

        try {
            // Follows the same read-then-trim pattern as getDeviceModel, and uses the fallback
            // constant when the read fails.
            version = DeviceProfileCollector.getVersionName();
        } catch (Exception e) {
            ErrorReporter2.report(e);
            version = FALLBACK_VALUE;
        }

        try {
            // Takes the text before the first '.', for example "x" from "x.y". With no dot,
            // substring throws, and the error is reported before the fallback is returned.
            String prefix = version.substring(0, version.indexOf('.'));

            if (prefix.equals(EncodedStrings.decode("")) ||
                prefix.equals(EncodedStrings.decode("")) ||
                prefix.equals(EncodedStrings.decode("")) ||
                prefix.equals(EncodedStrings.decode(""))) {
                // Only these four prefixes let the full version string through.
                return version;
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        return FALLBACK_VALUE;
    }

    public static String getOsTag() {
        return EncodedStrings.decode("");
    }

    public static String getSdkTag() {
        return EncodedStrings.decode("");
    }

    public static int getNetworkTypeCode() {
        try {
            // Returns 0 when the call throws.
            return DeviceProfileCollector.getCode(true);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }

    public static String getBrandTag() {
        return EncodedStrings.decode("");
    }

    /**
     * 获取系统语言
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取标准化语言代码
     */
    public static String getNormalizedLanguage() {
        // Locale.getLanguage gives the lowercase ISO language code of the default locale.
        String language = Locale.getDefault().getLanguage();

        // Only the two decoded languages pass through, and every other language becomes one
        // decoded default.
        if (!EncodedStrings.decode("").equals(language) && !EncodedStrings.decode("").equals(language)) {
            return EncodedStrings.decode("");
        }

        return language;
    }

    /**
     * 获取国家代码
     */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * 判断是否在特定国家
     */
    public static boolean isInSpecialCountry() {
        // The default locale's region code, which Locale gives in uppercase.
        String country = Locale.getDefault().getCountry();

        // The 44-entry list is rebuilt on every call. contains compares with equals, so the case
        // must match.
        List<String> countryList = new ArrayList<>();
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));
        countryList.add(EncodedStrings.decode(""));

        return countryList.contains(country);
    }

}
