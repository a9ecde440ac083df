package app.download.ipc;

/**
 * An SDK the app sets up through the observer registry: set up once when registered, set up again when asked.
 */
public interface SdkModule {

    void initialize();

    void reinitialize();

    void setCallback(Callback callback);

    Callback getCallback();

    /** Supplied by the host app: shows the SDK's wall in a container. */
    interface Callback {
        void show(android.content.Context context, android.widget.FrameLayout container);
    }
}
