package app.download.ipc;

/**
 * A feature module the app registers at start: set up once by {@link #init()}, told of create and destroy.
 */
public abstract class BaseModule {

    /** Sets the module up; called once when it is registered. */
    public abstract void init();

    public abstract void onCreate();

    public abstract void onDestroy();
}
