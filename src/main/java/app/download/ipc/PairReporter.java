/*
 * Sends two caller strings as one PromoTracker.reportMap event, each under its own fixed key, with
 * nested interfaces holding the key-name constants.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class PairReporter {

    public interface PairParams {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
    }

    public interface SinglePairParams {
        String key1 = StringCrypto.decryptString("");
    }

    public static void reportPair(String p1, String p2) {
        Map<String, String> params = new HashMap<>();
        // Neither value is checked, so null or empty strings are put into the map as given.
        params.put(StringCrypto.decryptString(""), p1);
        params.put(StringCrypto.decryptString(""), p2);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

}
