package app.download.ipc;

import android.content.Context;
import android.content.Intent;

import app.ads.LamechPushService;

/**
 * Starts the push service once the push module knows the app's context.
 */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void start() {
        Context context = ModuleManager.getInstance().getContext();
        if (context == null) {
            return;
        }
        try {
            context.startService(new Intent(context, LamechPushService.class));
        } catch (IllegalStateException | SecurityException e) {
            ErrorReporter2.report(e);
        }
    }
}
