package app.download.ipc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hub of ad events: the mediation wrapper tells each step of a popup (check, show start, shown,
 * click, close) to the registered listeners, and the ad reporter tells the host's Callback.
 */
public final class AdCallbackHub {
    /** Told each step of a popup of a space. */
    public interface Listener {
        void onCheck(int space, Map<String, Object> extra);

        void onShowStart(int space, Map<String, Object> extra);

        void onShown(int space, Map<String, Object> extra);

        void onClick(int space, Map<String, Object> extra);

        void onClose(int space, Map<String, Object> extra);
    }

    /** The host's receiver of ad events by ad type. */
    public interface Callback {
        void notifyShouldShow(int type, Map extra);

        void notifyShouldShowWithRef(int type, Map extra);

        void notifyShouldShow2(int type, Map extra);

        void notifyShown(int type, Map extra);

        void notifyShown2(int type, Map extra);

        void notifyLoadFail(int type, Map extra);

        void notifyClick(int type, Map extra);

        void notifyClose(int type, Map extra);
    }

    public static volatile AdCallbackHub instance;
    public static volatile Callback callback;

    private final List<Listener> listeners = new ArrayList<>();

    private AdCallbackHub() {
    }

    public static AdCallbackHub getInstance() {
        if (instance == null) {
            synchronized (AdCallbackHub.class) {
                if (instance == null) {
                    instance = new AdCallbackHub();
                }
            }
        }
        return instance;
    }

    public static Callback getCallback() {
        return callback;
    }

    public static void setCallback(Callback value) {
        callback = value;
    }

    public synchronized void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private synchronized List<Listener> snapshot() {
        return new ArrayList<>(listeners);
    }

    public void onCheck(int space, Map<String, Object> extra) {
        for (Listener l : snapshot()) {
            l.onCheck(space, extra);
        }
    }

    public void onShowStart(int space, Map<String, Object> extra) {
        for (Listener l : snapshot()) {
            l.onShowStart(space, extra);
        }
    }

    public void onShown(int space, Map<String, Object> extra) {
        for (Listener l : snapshot()) {
            l.onShown(space, extra);
        }
    }

    public void onClick(int space, Map<String, Object> extra) {
        for (Listener l : snapshot()) {
            l.onClick(space, extra);
        }
    }

    public void onClose(int space, Map<String, Object> extra) {
        for (Listener l : snapshot()) {
            l.onClose(space, extra);
        }
    }
}
