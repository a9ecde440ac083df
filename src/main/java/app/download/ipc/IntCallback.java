package app.download.ipc;

/**
 * Callback receiving an integer value.
 */
public interface IntCallback {

    /**
     * The value arrives as a primitive int, so it is never null.
     */
    void onIntReceived(int value);
}
