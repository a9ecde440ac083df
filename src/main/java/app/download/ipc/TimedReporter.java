/*
 * Reports a duration in seconds together with a text value as one PromoTracker.reportMap event,
 * with nested interfaces holding the key-name constants.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class TimedReporter {

    public interface TimedParams {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
    }

    public interface TimedExtParams extends EventParams {
        String key8 = StringCrypto.decryptString("");
    }

    public interface TimedSingleParams {
        String key1 = StringCrypto.decryptString("");
    }

    public static void reportTimed(long seconds, String info) {
        Map<String, String> params = new HashMap<>();
        // The long is stored as decimal text with no unit conversion, so 90 seconds becomes "90"
        // and negative durations pass through unchanged.
        params.put(StringCrypto.decryptString(""), String.valueOf(seconds));
        params.put(StringCrypto.decryptString(""), info);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

}
