/*
 * Declares the start, start-with-intent and stop operations for services built on
 * IntentReceiverService, each addressed by a context and the concrete service class.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

public interface ServiceDispatcher {
    void start(@NonNull Context context, @NonNull final Class<? extends IntentReceiverService> serviceClass);
    void startWithIntent(@NonNull Context context, @NonNull final Class<? extends IntentReceiverService> serviceClass, @NonNull Intent intentIntent);
    void stop(@NonNull Context context, @NonNull final Class<? extends IntentReceiverService> serviceClass);
}
