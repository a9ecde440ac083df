package app.download.ipc;

import android.content.Context;
import android.support.annotation.Nullable;

public interface ContextProvider {

    @Nullable
    Context getContext();
}
