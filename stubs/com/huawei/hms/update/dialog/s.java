// Stand-in for the Huawei HMS SDK update wizard com.huawei.hms.update.dialog.s (stage 0: the update through HMS Core's own updater). No such service here: as k, the stage passes to the next one, or ends the update as failed (8).
package com.huawei.hms.update.dialog;

public class s extends k {

    public s() {
        super(0);
    }
}
