/*
 * ContextProvider that always returns null. ContextHolder uses it by default, so hasContext stays
 * false until a real provider is set.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.Nullable;

public final class NullContextProvider implements ContextProvider {
    @Override
    @Nullable
    public Context getContext() {
        return null;
    }
}
