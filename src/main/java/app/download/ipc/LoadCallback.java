package app.download.ipc;

/**
 * Callback reporting success, error or cancellation.
 */
public interface LoadCallback {

    /**
     * Three outcome callbacks; only onError carries detail, as an Exception.
     */
    void onSuccess();

    void onError(Exception e);

    void onCancel();
}
