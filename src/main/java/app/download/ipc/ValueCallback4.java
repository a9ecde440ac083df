/*
 * Callback for an asynchronous load of T, covering start, failure with an optional code and
 * message, success with a nullable Holder, finish, and refresh.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public interface ValueCallback4<T> {
    void onLoadStart();

    void onLoadFailed(@Nullable Integer code, @Nullable String message);

    void onLoadSuccess(@Nullable Holder<T> result);

    void onLoadFinished();

    void onRefresh();
}
