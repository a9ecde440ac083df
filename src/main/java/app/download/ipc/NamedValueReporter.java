/*
 * Reports a name or optional key together with a number, and sometimes a label. The number is
 * converted to decimal text, and each key and the event name are resolved through StringCrypto on
 * every call.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class NamedValueReporter {

    public static void sendNamedCountAlt(String optionalKey, long value) {
        Map<String, String> params = new HashMap<>();
        // Nothing checks optionalKey, so it is stored even when null or empty. In that case the
        // map holds a null or empty value beside the number.
        params.put(StringCrypto.decryptString(""), optionalKey);
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendNamedCount(String name, long value) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), name);
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendNamedCountWithLabel(String name, long value, String label) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), name);
        // The long is turned into text by String.valueOf. For example, name "a", value 7 and label
        // "b" give the entries "a", "7" and "b".
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        params.put(StringCrypto.decryptString(""), label);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public interface ValueKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
    }

    public interface ValueExtraKeys extends EventParams {
        String key8 = StringCrypto.decryptString("");
    }

    public interface ValueFieldKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
    }
}
