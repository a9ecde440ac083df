/*
 * Deprecated one-method callback receiving a feed result that may be null.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

@Deprecated
public interface FeedCallback {
    void onResult(@Nullable FeedResult result);
}
