/*
 * Sends one-parameter analytics events through PromoTracker.logEvent, with the event name and key
 * decoded by StringCrypto. Both methods return early unless AppSettings3 reports display as
 * disabled.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsReporter {
    public interface ReportKeys {
        String key = StringCrypto.decryptString("");
    }

    public interface EventMarker extends EventParams {
    }


    public static void reportValue(int value) {
        if (!AppSettings3.getInstance().isDisplayDisabled()) {
            return;
        }
        // 0 and -1 count as no value, so reportValue(-1) logs nothing while reportValue(5) logs
        // "5".
        if (value == 0 || value == -1) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), String.valueOf(value));
        PromoTracker.logEvent(StringCrypto.decryptString(""), map);
    }

    public static void reportEvent(String value) {
        if (!AppSettings3.getInstance().isDisplayDisabled()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), value);
        PromoTracker.logEvent(StringCrypto.decryptString(""), map);
    }
}
