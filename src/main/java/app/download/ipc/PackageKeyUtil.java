package app.download.ipc;

import android.content.Context;

/**
 * The key that scopes the app's internal broadcast actions: the package name of the running app.
 */
public final class PackageKeyUtil {
    private PackageKeyUtil() {
    }

    public static String getPackageKey(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
