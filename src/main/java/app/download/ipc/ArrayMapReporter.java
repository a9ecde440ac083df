/*
 * Builds small ArrayMap parameter sets and hands them to PromoTracker. sendPairArray takes its
 * event name from the caller, while sendFourFieldsArray resolves its event name and all of its
 * keys through StringCrypto on each call.
 */
package app.download.ipc;

import android.support.v4.util.ArrayMap;

public class ArrayMapReporter {

    public static void sendPairArray(String keyName, String value) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.trackEventWithParams(keyName, params);
    }

    public static void sendFourFieldsArray(String value1, String value2, String value3, String value4) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // ArrayMap implements Map, so it can be passed to trackEventWithParams. If two of the
        // resolved keys are equal, the later put replaces the earlier value, and fewer than four
        // entries are sent.
        params.put(StringCrypto.decryptString(""), value1);
        params.put(StringCrypto.decryptString(""), value2);
        params.put(StringCrypto.decryptString(""), value3);
        params.put(StringCrypto.decryptString(""), value4);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public interface ArrayKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
    }
}
