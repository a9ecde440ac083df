package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.download.ipc.AppContext;
import app.download.ipc.RatingUserBinder;
import app.download.ipc.StringCrypto;

public class UrlActionReceiver extends BroadcastReceiver {
    public static final String ACTION_OPEN_URL = StringCrypto.decryptString("");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        AppContext.log(StringCrypto.decryptString("") + action);
        AppContext.log(StringCrypto.decryptString("") + intent.getDataString());

        if (ACTION_OPEN_URL.equals(action)) {
            String value = intent.getStringExtra(StringCrypto.decryptString(""));
            AppContext.log(StringCrypto.decryptString("") + value);
            if (value != null) {
                value = Uri.decode(value);
            }
            if (value != null) {
                RatingUserBinder.bindUser(context, value);
            }
        }
    }
}
