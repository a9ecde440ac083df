/*
 * Each static helper puts one or two caller strings into a new map under fixed key names and sends
 * it through PromoTracker.reportMap under a fixed event name. Three interfaces hold the key-name
 * constants. No state is kept between calls.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public interface CommonParams {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
        String key8 = StringCrypto.decryptString("");
    }

    /**
     * Reuses key1 to key7 from EventParams and adds key8.
     */
    public interface ExtendedParams extends EventParams {
        String key8 = StringCrypto.decryptString("");
    }

    public interface DeviceParams {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
        String key8 = StringCrypto.decryptString("");
    }

    public static void reportEvent(String eventName) {
        // reportEvent, reportAlert and reportSession share one shape: a single argument stored
        // under one fixed key. They differ only in the key and event names they decrypt.
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), eventName);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    public static void reportAlert(String action) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), action);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    public static void reportEventWithExtra(String eventName, String key) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), eventName);
        // The second entry is optional. A null or empty key leaves only the event name in the map,
        // so the receiver sees one entry instead of two.
        if (!TextUtils.isEmpty(key))
            params.put(StringCrypto.decryptString(""), key);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    public static void reportSession(String action) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), action);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

}
