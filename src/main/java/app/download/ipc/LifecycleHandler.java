/*
 * Lifecycle contract: bind to a Context, report readiness, react to being shown or hidden, and
 * release resources.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;

public interface LifecycleHandler {

    void bindContext(@NonNull Context ctx);

    boolean isReady();

    void onShow();

    void onHide();

    void release();
}
