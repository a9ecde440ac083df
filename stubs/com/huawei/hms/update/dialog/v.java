// Stand-in for the Huawei HMS SDK update wizard com.huawei.hms.update.dialog.v (stage 6: the download and install of the update package). No such service here: as k, the stage passes to the next one, or ends the update as failed (8).
package com.huawei.hms.update.dialog;

public class v extends k {

    public v() {
        super(6);
    }
}
