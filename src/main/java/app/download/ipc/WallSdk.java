package app.download.ipc;

/**
 * The app wall's set-up: the host's wall api (ids, token, the wall's web view and container), who
 * records the wall's usage events, and whether the wall logs what it does.
 */
public final class WallSdk {
    private static final WallSdk INSTANCE = new WallSdk();

    public static WallApi listener;
    public static WallUsageReporter reporter = new EventReporter7();

    private boolean enabled;

    private WallSdk() {
    }

    public static WallSdk getInstance() {
        return INSTANCE;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
