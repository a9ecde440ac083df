// Stand-in for the Alibaba awcn network SDK type anet.channel.util.AppLifecycle (not served here): only the members this tree calls. Keeps the listeners and tells them when the app goes to the background or comes back.
package anet.channel.util;

import anet.channel.GlobalAppRuntimeInfo;
import java.util.concurrent.CopyOnWriteArraySet;

public class AppLifecycle {

    public interface AppLifecycleListener {
        void background();

        void forground();
    }

    private static final CopyOnWriteArraySet<AppLifecycleListener> listeners = new CopyOnWriteArraySet<AppLifecycleListener>();

    public static void registerLifecycleListener(AppLifecycleListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void unregisterLifecycleListener(AppLifecycleListener listener) {
        listeners.remove(listener);
    }

    public static void onBackground() {
        GlobalAppRuntimeInfo.setBackground(true);
        for (AppLifecycleListener l : listeners) {
            l.background();
        }
    }

    public static void onForeground() {
        GlobalAppRuntimeInfo.setBackground(false);
        for (AppLifecycleListener l : listeners) {
            l.forground();
        }
    }
}
