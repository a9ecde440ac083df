/*
 * Groups targeted event keys decoded by StringCrypto, plus a helper that sends eventValue under
 * one fixed decoded parameter key to PromoTracker for the caller's eventId.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class TargetedEventReporter {
    public interface TargetedReportKeys {
        String keyA = StringCrypto.decryptString("");
        String keyB = StringCrypto.decryptString("");
        String keyC = StringCrypto.decryptString("");
        String keyD = StringCrypto.decryptString("");
        String keyE = StringCrypto.decryptString("");

    }

    public interface TargetedEventMarker extends EventParams {
    }

    public interface TargetedParamKeys {
        String firstKey = StringCrypto.decryptString("");
        String secondKey = StringCrypto.decryptString("");

    }

    /**
     * eventValue is always put, even when null or empty, so the map always has exactly one entry.
     */
    public static void reportTargetedEvent(String eventId, String eventValue) {
        Map<String, String> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), eventValue);
        PromoTracker.logEvent(eventId, map);
    }
}
