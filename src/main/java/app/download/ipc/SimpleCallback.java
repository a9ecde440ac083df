package app.download.ipc;

/**
 * Callback for operations that only need a completion signal.
 */
public interface SimpleCallback {

    /**
     * Signals completion only; no result or error is passed.
     */
    void onComplete();
}
