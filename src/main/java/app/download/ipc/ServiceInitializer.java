/*
 * Registers one shared SdkModule instance with AppContext.ObserverRegistry. When initialized, it
 * wires AppWallHost with an AppServiceProvider and an EventReporter7 before starting it on the
 * application. It also holds the Callback that AppServiceProvider.showWall reaches through the SDK
 * module.
 */
package app.download.ipc;

public class ServiceInitializer implements SdkModule {

    private static final Object lock = new Object();
    private static SdkModule instance;
    private SdkModule.Callback callback;

    private ServiceInitializer(){

    }

    public static void init() {
        // The instance is created only once under the lock, but registration runs on every init
        // call.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceInitializer();
                }
            }
        }
        AppContext.ObserverRegistry.register(instance);
    }

    @Override
    public void initialize() {
        AppWallHost.getInstance().setCallbacks(new AppServiceProvider(), new EventReporter7());
        AppWallHost.getInstance().initialize(AppContext.getApplication());
    }

    @Override
    public void reinitialize() {
        // Unlike initialize, this call passes AppContext.getContext() and does not set the
        // callbacks again.
        AppWallHost.getInstance().initialize(AppContext.getContext());
    }

    @Override
    public void setCallback(SdkModule.Callback callback) {
        // This stays null until set, and while it is null showWall does nothing.
        this.callback = callback;
    }

    @Override
    public SdkModule.Callback getCallback() {
        return callback;
    }

}
