/*
 * Lets a service receive work through broadcasts instead of start commands. On creation it
 * registers a receiver for an action built from the package key and the concrete subclass name.
 * The receiver unwraps an intent carried as a parcelable extra and hands it to onGetIntent. On
 * destruction the receiver is unregistered.
 */
package app.download.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class IntentReceiverService extends BaseIntentService {
    @SuppressWarnings("unused")
    public static final String TAG = StringCrypto.decryptString("");
    private final BroadcastReceiver intentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent wrappedIntent) {
            MainThreadLog.log(StringCrypto.decryptString("") + cls);
            Intent intent = wrappedIntent.getParcelableExtra(StringCrypto.decryptString(""));
            MainThreadLog.log(StringCrypto.decryptString("") + intent + cls);
            // A broadcast without the wrapped extra is logged and dropped, so onGetIntent never
            // receives null.
            if (intent == null) {
                MainThreadLog.logVerbose(StringCrypto.decryptString("") + intent);
                return;
            }

            // Uses this service's class loader so that extras holding the app's own Parcelable
            // classes can be unmarshalled; otherwise reading them can fail.
            intent.setExtrasClassLoader(IntentReceiverService.this.getClassLoader());

            onGetIntent(intent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // action is package key + separator + concrete service class name
        IntentFilter filter = new IntentFilter();
        filter.addAction(PackageKeyUtil.getPackageKey(this) + StringCrypto.decryptString("") + getClass().getName());
        registerReceiver(intentReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(intentReceiver);
    }
}
