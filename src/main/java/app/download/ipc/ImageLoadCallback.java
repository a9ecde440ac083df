package app.download.ipc;

/**
 * Told whether an image handed to {@link ImageLoader} arrived.
 */
public interface ImageLoadCallback {

    void onLoadFailed();

    void onLoadSuccess();
}
