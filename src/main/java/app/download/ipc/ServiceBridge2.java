/*
 * One process-wide ServiceController that forwards every call to a delegate chosen once, when the
 * singleton is built, by platform version: a binding controller on Oreo or newer and a legacy one
 * otherwise. Start, start-with-intent and stop are posted to the main thread through
 * runOnMainThread. sendIntent and sendUrgentIntent call the delegate directly on the caller's
 * thread. bindService is a thin wrapper around Context.bindService for an explicit class.
 */
package app.download.ipc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.annotation.NonNull;

public class ServiceBridge2 extends MainThreadLog implements ServiceController {
    private static final String tag = StringCrypto.decryptString("");
    /**
     * Created eagerly during class initialization, so the delegate choice is fixed for the life of
     * the process.
     */
    private static final ServiceBridge2 instance = new ServiceBridge2();

    public static ServiceBridge2 getInstance() {
        return instance;
    }

    protected ServiceController delegate;

    private ServiceBridge2() {
        if (isOreoOrNewer()) {
            this.delegate = new BindingServiceController();
            log(StringCrypto.decryptString(""));
        } else {
            this.delegate = new LegacyServiceController();
        }
    }

    @Override
    public void start(@NonNull final Context context, @NonNull final Class<? extends BindableService> serviceClass) {
        runOnMainThread(new EmptyRunnable() {
            @Override
            public void run() {
                // Runs EmptyRunnable's own run before forwarding. The captured context and class
                // are used only when the posted task executes, not at call time.
                super.run();
                ServiceBridge2.this.delegate.start(context, serviceClass);
            }
        });
    }

    @Override
    public void startWithIntent(@NonNull final Context context, @NonNull final Class<? extends BindableService> serviceClass, @NonNull final Intent intent) {
        runOnMainThread(new EmptyRunnable() {
            @Override
            public void run() {
                super.run();
                ServiceBridge2.this.delegate.startWithIntent(context, serviceClass, intent);
            }
        });
    }

    @Override
    public void stop(@NonNull final Context context, @NonNull final Class<? extends BindableService> serviceClass) {
        runOnMainThread(new EmptyRunnable() {
            @Override
            public void run() {
                super.run();
                ServiceBridge2.this.delegate.stop(context, serviceClass);
            }
        });
    }

    @Override
    public void sendIntent(@NonNull Context context, @NonNull Intent intent) {
        delegate.sendIntent(context, intent);
    }

    @Override
    public void sendUrgentIntent(@NonNull Context context, @NonNull Intent intent) {
        delegate.sendUrgentIntent(context, intent);
    }

    public boolean bindService(@NonNull Context context, Class<? extends Service> cls, ServiceConnection conn, int flag) {
        // Builds an explicit intent for cls and returns what Context.bindService reports, which is
        // false when the system cannot bind.
        return context.bindService(new Intent(context, cls), conn, flag);
    }
}
