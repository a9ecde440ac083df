package app.download.ipc;

import android.content.Context;

public interface LifecycleHandler {

    void bindContext(@NonNull2 Context ctx);

    boolean isReady();

    void onShow();

    void onHide();

    void release();
}
