/*
 * Holds one process-wide Controller in a static field behind a lazily created singleton. start
 * shuts down any current controller, then creates and launches a new DefaultController. stop shuts
 * it down and clears the field. setController swaps in a caller's instance after shutting the old
 * one down, and getController creates a DefaultController on demand.
 */
package app.download.ipc;

import android.content.Context;

public class ControllerManager {
    private static ControllerManager instance;

    private static Controller controller;

    public static ControllerManager getInstance() {
        // Only creation of the manager itself is locked; the static controller field is read and
        // replaced without any locking.
        synchronized (ControllerManager.class) {
            if (instance == null) {
                instance = new ControllerManager();
            }
        }
        return instance;
    }

    /**
     * The context argument is not used here. The old controller is shut down before it is
     * replaced.
     */
    public void start(Context context) {
        if (controller != null) {
            controller.shutdown();
        }
        controller = new DefaultController();
        controller.launch();
    }

    public boolean isRunning() {
        return controller != null && controller.isActive();
    }

    public void stop() {
        if (controller != null) {
            controller.shutdown();
        }
        controller = null;
    }

    public void setController(Controller controller1) {
        if (controller != null) {
            controller.shutdown();
        }
        controller = controller1;
    }

    public Controller getController() {
        // Unlike start, this path never calls launch on the controller it creates.
        if (controller == null) {
            controller = new DefaultController();
        }
        return controller;
    }
}
