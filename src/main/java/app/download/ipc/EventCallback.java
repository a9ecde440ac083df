/*
 * Single-method callback that receives a non-null SourceHolder through onEvent.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

public interface EventCallback {
    void onEvent(@NonNull SourceHolder sourceHolder);
}
