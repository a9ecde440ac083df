package app.download.ipc;

import java.util.List;

/**
 * What the debug panel service (ControllerService) is attached to: the panels it shows, and
 * word when it is attached and detached.
 */
public interface ServiceListener {
    List<? extends PanelController<?>> getCallbacks();

    void onListenerSet();

    void onDetached();
}
