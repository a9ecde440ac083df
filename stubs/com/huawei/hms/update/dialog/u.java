// Stand-in for the Huawei HMS SDK's update bean com.huawei.hms.update.dialog.u: what to update and the wizard stages still to run.
package com.huawei.hms.update.dialog;

import java.io.Serializable;
import java.util.ArrayList;

public class u implements Serializable {

    private String packageName;

    private String appName;

    private int versionCode;

    private String appId;

    private ArrayList<Integer> stages;

    private boolean needConfirm;

    /** Package to update. */
    public String b() {
        return packageName;
    }

    /** Lowest version code that counts as updated. */
    public int c() {
        return versionCode;
    }

    /** App id of the caller. */
    public String d() {
        return appId;
    }

    /** Name shown to the user. */
    public String e() {
        return appName;
    }

    /** Stages (update types) still to run. */
    public ArrayList<Integer> f() {
        if (stages == null) {
            stages = new ArrayList<>();
        }
        return stages;
    }

    public void a(ArrayList<Integer> stages) {
        this.stages = stages;
    }

    public void b(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    /** Whether the user is asked first. */
    public boolean g() {
        return needConfirm;
    }
}
