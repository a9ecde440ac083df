// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.push.PushReceiver (not served here): only the members this tree calls. The receiver base: reads the token, message, click and state intents and hands them to the callbacks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";
    public static final String ACTION_PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    public static class BOUND_KEY {
        public static final String deviceTokenKey = "deviceToken";
        public static final String receiveTypeKey = "receiveType";
        public static final String pushMsgKey = "pushMsg";
        public static final String pushStateKey = "pushState";
        public static final String pushNotifyId = "pushNotifyId";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        try {
            if (ACTION_REGISTRATION.equals(action)) {
                byte[] token = intent.getByteArrayExtra("device_token");
                String t = token != null ? new String(token, "UTF-8") : intent.getStringExtra(BOUND_KEY.deviceTokenKey);
                if (t != null) {
                    onToken(context, t, extras);
                }
            } else if (ACTION_RECEIVE.equals(action)) {
                byte[] msg = intent.getByteArrayExtra("msg_data");
                if (msg != null) {
                    onPushMsg(context, msg, extras);
                }
            } else if (ACTION_CLICK.equals(action)) {
                onEvent(context, Event.NOTIFICATION_OPENED, extras);
            } else if (ACTION_PUSH_STATE.equals(action)) {
                onPushState(context, intent.getBooleanExtra(BOUND_KEY.pushStateKey, false));
            }
        } catch (Exception e) {
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}
