package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.ipc.AppContext;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.ReceiverEventType;
import app.download.ipc.JsonUtil;
import app.download.ipc.PushEvent;
import app.download.ipc.StringCrypto;

public class CleanReceiver extends BroadcastReceiver {

    public static final String ACTION_CLEAN = StringCrypto.decryptString("");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            AppContext.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + intent.getAction());
            if (ACTION_CLEAN.equals(intent.getAction())) {
                PushEvent event = null;
                try {
                    event = JsonUtil.fromJson(intent.getStringExtra(StringCrypto.decryptString("")), PushEvent.class);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
                AppContext.getEventBus().post(ReceiverEventType.CLEAN, null, event);
            }
        }
    }
}
