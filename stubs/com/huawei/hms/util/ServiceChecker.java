// Stand-in for the Huawei HMS SDK helper com.huawei.hms.util.ServiceChecker (package manager helper): state and version code of an installed package.
package com.huawei.hms.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ServiceChecker {

    public enum Status {
        ENABLED, DISABLED, MISSING
    }

    private final PackageManager packageManager;

    public ServiceChecker(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public Status queryStatus(String packageName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return info.enabled ? Status.ENABLED : Status.DISABLED;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return Status.MISSING;
        }
    }

    public int getVersion(String packageName) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return info == null ? 0 : info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
