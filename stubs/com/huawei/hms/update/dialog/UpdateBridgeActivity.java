// Stand-in for the Huawei HMS SDK activity com.huawei.hms.update.dialog.UpdateBridgeActivity: the bridge activity of the update flow; names the wizard of each stage (dialog.a.a(int)).
package com.huawei.hms.update.dialog;

import com.huawei.hms.activity.BridgeActivity;

public class UpdateBridgeActivity extends BridgeActivity {

    public static String getDelegateClassName(int stage) {
        return a.a(stage);
    }
}
