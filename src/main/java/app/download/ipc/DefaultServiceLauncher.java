/*
 * Starts and stops IntentReceiverService subclasses with plain startService and stopService calls.
 * It reports SecurityException and IllegalStateException instead of letting them reach the caller.
 * startWithIntent forwards only an intent whose explicit component names the given class; any
 * other intent is logged and dropped.
 */
package app.download.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Uses {@code Context.startService}
 */
public class DefaultServiceLauncher implements ServiceDispatcher {
    private static final String logTag = StringCrypto.decryptString("");

    public DefaultServiceLauncher() {
    }

    @Override
    public void start(@NonNull Context context, @NonNull Class<? extends IntentReceiverService> clazz) {
        Intent intent = new Intent(context, clazz);
        startServiceIntent(context, intent);
    }

    @Override
    public void startWithIntent(@NonNull Context context, @NonNull Class<? extends IntentReceiverService> clazz,
                                @NonNull Intent intent) {
        ComponentName target = intent.getComponent();
        String clazzName = clazz.getName();

        // A null component or a different class name, for example an intent aimed at another
        // service, is logged and not started.
        if (target != null && clazzName.equals(target.getClassName())) {
            startServiceIntent(context, intent);
        } else Log.i(logTag, StringCrypto.decryptString("") + target + StringCrypto.decryptString("") + clazz);
    }

    @Override
    public void stop(@NonNull Context context, @NonNull Class<? extends IntentReceiverService> clazz) {
        try {
            // A SecurityException is reported and swallowed, so a failed stop never reaches the
            // caller.
            context.stopService(new Intent(context, clazz));
        } catch (SecurityException e) {
            ErrorReporter2.report(e);
        }
    }

    private void startServiceIntent(@NonNull Context context, @NonNull Intent intent) {
        try {
            // On API 26 and later, startService throws IllegalStateException while the app is in
            // the background; that failure is reported and the intent is lost.
            context.startService(intent);
        } catch (SecurityException e) {
            ErrorReporter2.report(e);
        } catch (IllegalStateException e) {
            ErrorReporter2.report(e);
        }
    }
}
