package app.download.ipc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's own services; the caller handles the system refusing a start from the
 * background (IllegalStateException) or lacking rights (SecurityException).
 */
public final class ServiceStarter2 {
    private static final ServiceStarter2 INSTANCE = new ServiceStarter2();

    private ServiceStarter2() {
    }

    public static ServiceStarter2 getInstance() {
        return INSTANCE;
    }

    public void startService(Context context, Class<? extends Service> service, Intent intent) {
        if (intent.getComponent() == null) {
            intent.setClass(context, service);
        }
        context.startService(intent);
    }
}
