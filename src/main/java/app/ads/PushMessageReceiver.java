package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.download.ipc.EventTracker3;
import app.download.ipc.StringCrypto;

public class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_KEY = StringCrypto.decryptString("");
    public static final String ACTION_NAME = StringCrypto.decryptString("");

    public PushMessageReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!EventTracker3.isInitialized()) {
            return;
        }
        if (EventTracker3.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + EventTracker3.config);
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + intent.getStringExtra(EXTRA_KEY));
        }

        String action = intent.getAction();
        if (ACTION_NAME.equals(action)) {
            EventTracker3.setUploadEnabled(StringCrypto.decryptString("").equals(intent.getStringExtra(EXTRA_KEY)));
        }
    }
}
