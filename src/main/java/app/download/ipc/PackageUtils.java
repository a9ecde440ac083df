/*
 * Queries PackageManager for whether a package is installed, its version name and code, and a
 * boolean from its manifest meta-data, and also parses integers. Each method catches lookup
 * failures, logs them and returns a fallback value (-1, false, null or 0) instead of throwing.
 */
package app.download.ipc;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PackageUtils {
    public static int parseIntSafe(String ver) {
        // Null, empty or non-numeric input returns -1, so a genuine -1 cannot be told apart from a
        // failure.
        int result = -1;
        if (!TextUtils.isEmpty(ver)) {
            try {
                result = Integer.parseInt(ver);
            } catch (NumberFormatException e) {
                PushClientLog.error(StringCrypto.decryptString("")+e.getMessage());
            }
        }
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES; the returned info is discarded, and only
            // whether NameNotFoundException was thrown decides the answer.
            context.getPackageManager().getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            PushClientLog.error(StringCrypto.decryptString("")+e.getMessage());
            return false;
        }
    }

    public static boolean getMetaBoolean(Context context, String metaName, String metaKey) {
        ApplicationInfo appInfo = null;
        try {
            // metaName is passed as the package name whose application meta-data is read, and
            // metaKey names the entry.
            appInfo = context.getPackageManager().
                    getApplicationInfo(metaName,
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            PushClientLog.error(StringCrypto.decryptString("")+e.getMessage());
        }
        if (appInfo != null && appInfo.metaData != null) {
            // A missing key gives false, as does a failed lookup or a package without meta-data.
            return appInfo.metaData.getBoolean(metaKey, false);
        } else {
            return false;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            PushClientLog.debug(StringCrypto.decryptString("") + e.getMessage());
        }
        return versionName;
    }

    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            PushClientLog.debug(StringCrypto.decryptString("") + e.getMessage());
        }
        return versionCode;
    }
}
