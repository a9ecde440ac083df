// Stand-in for the vivo push SDK type com.vivo.push.sdk.OpenClientPushMessageReceiver (not served here): only the members this tree calls. The receiver base: hands a reg id or a clicked notification carried by the intent to the callbacks.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver implements PushMessageCallback {

    public static final String EXTRA_REG_ID = "vivo_push_regid";
    public static final String EXTRA_NOTIFICATION = "vivo_push_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        Object msg = intent.getSerializableExtra(EXTRA_NOTIFICATION);
        if (msg instanceof UPSNotificationMessage) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) msg);
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, UPSNotificationMessage message) {
        return false;
    }

    @Override
    public boolean isAllowNet(Context context) {
        return false;
    }
}
