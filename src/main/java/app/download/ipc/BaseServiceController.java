/*
 * Gives ServiceController implementations a default stopService that stops the class through an
 * explicit intent.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

public abstract class BaseServiceController implements ServiceController {
    @Override
    public void stopService(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        context.stopService(new Intent(context, clazz));
    }
}
