/*
 * Holds key-name constants for event parameters and three static entry points for events. dispatch
 * forwards a bare status string to PromoTracker.reportMessage. dispatchWithKey wraps its argument
 * in a one-entry map before calling PromoTracker.reportMap. getInstance hands out the EventBus
 * default instance. Nothing is stored between calls, and each map is created fresh per call.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class EventDispatcher {

    /**
     * Each constant is computed once by StringCrypto.decryptString, when the interface is first
     * initialised, and not on every read.
     */
    public interface DispatchPairParams {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
    }

    /**
     * Inherits key1 to key7 from EventParams and adds key8, so all eight names are reachable
     * through this one type.
     */
    public interface DispatchParams extends EventParams {
        String key8 = StringCrypto.decryptString("");
    }

    /**
     * Does not extend EventParams, so its key1 is a separate field from DispatchParams.key1 and
     * must be qualified by interface name.
     */
    public interface DispatchFullParams {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
        String key12 = StringCrypto.decryptString("");
        String key13 = StringCrypto.decryptString("");
        String key14 = StringCrypto.decryptString("");
        String key15 = StringCrypto.decryptString("");
        String key16 = StringCrypto.decryptString("");
        String key17 = StringCrypto.decryptString("");
        String key18 = StringCrypto.decryptString("");
        String key19 = StringCrypto.decryptString("");
    }

    /** The app's event bus (screens post and subscribe to it under this name too). */
    public static org.greenrobot.eventbus.EventBus getInstance() {
        // Returns the library's process-wide default bus, so every caller shares one instance and
        // its subscriptions.
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static void dispatch(String status) {
        PromoTracker.reportMessage(status);
    }

    public static void dispatchWithKey(String key) {
        Map<String, String> params = new HashMap<>();
        // The caller's key travels as a value under a fixed parameter name, and the event name is
        // fixed too, so every call reports the same event.
        params.put(StringCrypto.decryptString(""), key);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

}
