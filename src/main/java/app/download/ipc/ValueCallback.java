package app.download.ipc;

/**
 * Callback receiving a single value.
 *
 * @param <T> Type of value to be returned
 */
public interface ValueCallback<T> {

    /**
     * Receives one value of type T per call.
     */
    void onValue(T value);
}
