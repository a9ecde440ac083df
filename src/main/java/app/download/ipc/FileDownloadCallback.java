package app.download.ipc;

/**
 * The outcome of a download made by {@link DownloadCallFactory}: the saved file's path, or why it failed.
 */
public interface FileDownloadCallback<T> {
    void onSuccess(T data);

    void onFailure(@Nullable2 String message);
}
