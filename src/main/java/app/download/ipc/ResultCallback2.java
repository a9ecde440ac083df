/*
 * Callback receiving either a non-null result or a failure carrying a uri.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

interface ResultCallback2 {
    void onResult(@NonNull String value);

    void onFailure(String uri);
}
