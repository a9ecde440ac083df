// Stand-in for the Xiaomi push SDK type com.xiaomi.mipush.sdk.MiPushClient (not served here): only the members this tree calls. No push server: registerPush answers at once, through the app's PushMessageReceiver, that the service is unavailable.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final long ERROR_SERVICE_UNAVAILABLE = 70000001L;

    public static void registerPush(Context context, String appId, String appKey) {
        if (context == null) {
            return;
        }
        ArrayList<String> args = new ArrayList<String>();
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER, args, ERROR_SERVICE_UNAVAILABLE, "push service unavailable");
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, result);
        context.sendBroadcast(intent);
    }
}
