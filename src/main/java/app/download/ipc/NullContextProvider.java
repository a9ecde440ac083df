package app.download.ipc;

import android.content.Context;

public final class NullContextProvider implements ContextProvider {
    @Override
    @Nullable2
    public Context getContext() {
        return null;
    }
}
