// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.dialog.m: the install-confirm dialog (InstallConfirmDialog); a(name) sets the app name it shows.
package com.huawei.hms.update.dialog;

public class m extends InstallConfirmDialog {

    public void a(String appName) {
        setMessageArg(appName);
    }
}
