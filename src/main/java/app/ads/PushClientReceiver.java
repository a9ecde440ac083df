package app.ads;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

import app.download.ipc.StringCrypto;

public class PushClientReceiver extends OpenClientPushMessageReceiver {
    public static final String ACTION_REGID = StringCrypto.decryptString("");
    public static final String KEY_REGID = StringCrypto.decryptString("");
    public static final String ACTION_CLICK = StringCrypto.decryptString("");
    public static final String KEY_MSGID = StringCrypto.decryptString("");
    public static final String KEY_MSG_LOG = StringCrypto.decryptString("");

    @Override
    public void onReceiveRegId(Context context, String s) {
        Intent regId = new Intent(ACTION_REGID);
        regId.setPackage(context.getPackageName());
        regId.putExtra(KEY_REGID, s);
        context.sendBroadcast(regId);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        Intent click = new Intent(ACTION_CLICK);
        click.setPackage(context.getPackageName());
        for (Map.Entry<String, String> entry : message.getParams().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            click.putExtra(key, value);
        }
        if (!(click.hasExtra(KEY_MSGID))) {
            click.putExtra(KEY_MSGID, message.getMsgId());
        }
        if (!(click.hasExtra(KEY_MSG_LOG))) {
            click.putExtra(KEY_MSG_LOG, message.toString());
        }
        context.sendBroadcast(click);
    }

}
