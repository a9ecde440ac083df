// Stand-in for the Huawei HMS SDK update wizard com.huawei.hms.update.dialog.k (stage 4: the update through the app market's update page). No such service here: the stage passes to the next one, or ends the update as failed (8). The stand-ins of stages 0 (s) and 6 (v) run as this one with their own stage.
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.content.Intent;

public class k extends a {

    private final int stage;

    public k() {
        this(4);
    }

    k(int stage) {
        this.stage = stage;
    }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        super.onBridgeActivityCreate(activity);
        if (c == null) {
            return;
        }
        f_3 = stage;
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
