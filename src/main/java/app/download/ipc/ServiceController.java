package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Starts, feeds and stops the app's keep-alive services. Each operation has two names: the bind-style one a
 * binding controller implements (bind, bindWithIntent, stopService, bindToService, startForeground) and the
 * start-style one the bridge calls (start, startWithIntent, stop, sendIntent, sendUrgentIntent); an implementation
 * overrides one name of each pair and the other forwards to it.
 */
public interface ServiceController {

    default void bind(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        start(context, clazz);
    }

    default void bindWithIntent(@NonNull Context context, @NonNull Class<? extends BindableService> clazz,
                                @NonNull Intent intent) {
        startWithIntent(context, clazz, intent);
    }

    default void stopService(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        stop(context, clazz);
    }

    /** Delivers an intent to the running service. */
    default void bindToService(@NonNull Context context, @NonNull Intent intent) {
        sendIntent(context, intent);
    }

    /** Delivers an intent that must be handled now (a foreground start where needed). */
    default void startForeground(@NonNull Context context, @NonNull Intent intent) {
        sendUrgentIntent(context, intent);
    }

    default void start(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        bind(context, clazz);
    }

    default void startWithIntent(@NonNull Context context, @NonNull Class<? extends BindableService> clazz,
                                 @NonNull Intent intent) {
        bindWithIntent(context, clazz, intent);
    }

    default void stop(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        stopService(context, clazz);
    }

    default void sendIntent(@NonNull Context context, @NonNull Intent intent) {
        bindToService(context, intent);
    }

    default void sendUrgentIntent(@NonNull Context context, @NonNull Intent intent) {
        startForeground(context, intent);
    }
}
