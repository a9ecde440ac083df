package app.download.ipc;

/**
 * The controller used until the app sets its own: it does no work of its own and only tracks whether it runs.
 */
public class DefaultController implements Controller {
    private volatile boolean active;

    @Override
    public void launch() {
        active = true;
    }

    @Override
    public void shutdown() {
        active = false;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
