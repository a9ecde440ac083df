// Stand-in for the Huawei HMS SDK update wizard com.huawei.hms.update.dialog.v (stage 6: the download and install of the update package). No such service here: the stage passes to the next one, or ends the update as failed (8).
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.content.Intent;

public class v extends a {

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        super.onBridgeActivityCreate(activity);
        if (c == null) {
            return;
        }
        f_3 = 6;
        if (!a(false)) {
            b(8, f_3);
        }
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        if (e && b != null) {
            return b.onBridgeActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    @Override
    void a(Class<? extends b> cls) {
    }
}
