/*
 * Sends one event with no parameters and two events with one entry each to PromoTracker. All names
 * and keys are resolved through StringCrypto on each call.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class SimpleReporter {

    public static void sendEmpty() {
        PromoTracker.trackEvent(StringCrypto.decryptString(""));
    }

    public static void sendFlag(String flag) {
        // An initial capacity of 2 gives a table of size 2 with a resize threshold of 1, so the
        // single entry fits without the map growing.
        Map<String, String> params = new HashMap<>(2);
        params.put(StringCrypto.decryptString(""), flag);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendText(String text) {
        Map<String, String> params = new HashMap<>(2);
        params.put(StringCrypto.decryptString(""), text);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public interface SimpleKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
    }

    public interface SimpleExtraKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
    }
}
