package app.download.ipc;

/**
 * Callback receiving a float value.
 */
public interface FloatCallback {

    /**
     * The value arrives as a primitive float, so it is never null.
     */
    void onFloatChanged(float value);
}
