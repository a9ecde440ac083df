// Stand-in for the vivo push SDK type com.vivo.push.sdk.OpenClientPushMessageReceiver (not served here): the receiver base. Hands a reg id carried by the intent to the callback, and a push command carried by the intent to the SDK core, which runs the tree's handler for it with this receiver as callback.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver implements PushMessageCallback {

    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "vivo_push_regid";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        if (intent.hasExtra(PushCommand.EXTRA_COMMAND)) {
            PushManager.getInstance().handleIntent(context, intent, this);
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

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}
