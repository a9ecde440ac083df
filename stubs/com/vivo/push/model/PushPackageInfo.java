// Stand-in for the vivo push SDK type com.vivo.push.model.PushPackageInfo (not served here): the package that hosts the push service on the device.
package com.vivo.push.model;

public class PushPackageInfo {

    private final String packageName;
    private boolean disabled;

    public PushPackageInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isDisabled() {
        return disabled;
    }

}
