/*
 * Registers a broadcast receiver when constructed. When an intent with the expected action
 * arrives, the receiver passes the device language from LocaleDeviceInfo to the StringCallback.
 * Call unregister to detach it.
 */
package app.download.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class BroadcastListener {

    private Context context;
    private StringCallback listener;

    public BroadcastListener(Context context, StringCallback listener) {
        // With a null context nothing is registered and both fields stay null, so a later
        // unregister does nothing.
        if (context == null) {
            return;
        }
        this.context = context;

        this.listener = listener;
        this.context.registerReceiver(receiver, new IntentFilter(StringCrypto.decryptString("")));
    }

    public void unregister() {
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
        // Clearing the context makes repeated unregister calls harmless.
        context = null;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored before the action is compared.
            if (intent.getAction() == null) {
                return;
            }
            if (TextUtils.equals(intent.getAction(), StringCrypto.decryptString(""))) {
                if (listener != null) {
                    String currentLocale = LocaleDeviceInfo.getLanguage();
                    listener.onResult(currentLocale);
                }
            }
        }
    };
}
