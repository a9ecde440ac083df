package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * The service controller before Android O: every operation is a plain {@code startService}/{@code stopService}.
 */
public class LegacyServiceController implements ServiceController {

    @Override
    public void bind(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        startService(context, new Intent(context, clazz));
    }

    @Override
    public void bindWithIntent(@NonNull Context context, @NonNull Class<? extends BindableService> clazz,
                               @NonNull Intent intent) {
        if (intent.getComponent() == null) {
            intent.setClass(context, clazz);
        }
        startService(context, intent);
    }

    @Override
    public void stopService(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        try {
            context.stopService(new Intent(context, clazz));
        } catch (SecurityException e) {
            ErrorReporter2.report(e);
        }
    }

    @Override
    public void bindToService(@NonNull Context context, @NonNull Intent intent) {
        startService(context, intent);
    }

    @Override
    public void startForeground(@NonNull Context context, @NonNull Intent intent) {
        startService(context, intent);
    }

    private static void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (SecurityException | IllegalStateException e) {
            ErrorReporter2.report(e);
        }
    }
}
