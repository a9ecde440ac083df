package app.download.ipc;

import android.support.annotation.Nullable;

/**
 * The outcome of a download made by {@link DownloadCallFactory}: the saved file's path, or why it failed.
 */
public interface FileDownloadCallback<T> {
    void onSuccess(T data);

    void onFailure(@Nullable String message);
}
