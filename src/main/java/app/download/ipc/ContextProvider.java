package app.download.ipc;

import android.content.Context;

public interface ContextProvider {

    @Nullable2
    Context getContext();
}
