/*
 * Sends events whose name the caller chooses, attaching one or two caller strings under keys that
 * StringCrypto resolves on every call. Each call builds its own HashMap, so no map is shared
 * between calls.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class KeyValueReporter {

    public static void sendTripleAlt(String keyName, String secondValue, String thirdValue) {
        Map<String, String> params = new HashMap<>();
        // keyName is used as the event name, not as a parameter. The map therefore gets two
        // entries, secondValue and thirdValue, stored as given even when null.
        params.put(StringCrypto.decryptString(""), secondValue);
        params.put(StringCrypto.decryptString(""), thirdValue);
        PromoTracker.trackEventWithParams(keyName, params);
    }

    public static void sendPair(String keyName, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.trackEventWithParams(keyName, params);
    }

    /**
     * Takes the same inputs and builds the same shape as sendTripleAlt. Each method resolves its
     * own keys, so changing one does not affect the other.
     */
    public static void sendTriple(String keyName, String secondValue, String thirdValue) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), secondValue);
        params.put(StringCrypto.decryptString(""), thirdValue);
        PromoTracker.trackEventWithParams(keyName, params);
    }

    public interface PairExtraKeys extends EventParams {
        String key8 = StringCrypto.decryptString("");
    }

    public interface PairKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
    }

    public interface PairFieldKeys {
        /**
         * key8 is declared first, so its initializer runs before key1's when the interface is
         * initialized.
         */
        String key8 = StringCrypto.decryptString("");
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
    }
}
