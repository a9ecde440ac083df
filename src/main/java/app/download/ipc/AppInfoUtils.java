/*
 * Reads the app's label, package name, version name and version code from the given Context. When
 * the context is null, the label and package name are null, the version name is the default string
 * and the version code is 0.
 */
package app.download.ipc;

import android.content.Context;

public class AppInfoUtils {
    public static String getAppLabel(Context context) {
        if (context == null) return null;
        return context.getString(context.getApplicationInfo().labelRes);
    }

    public static String getPackageName(Context context) {
        if (context == null) return null;
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        // This default is returned as is when the context is null or the package lookup throws.
        // Lookup errors are reported, not thrown.
        String versionName = StringCrypto.decryptString("");
        if (context == null) return versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        if (context == null) return versionCode;
        // Any override other than -1 replaces the installed package's code, even when the package
        // lookup would succeed.
        if (VersionCodeOverride.getVersionCode() != -1) {
            return VersionCodeOverride.getVersionCode();
        }
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return versionCode;
    }
}
