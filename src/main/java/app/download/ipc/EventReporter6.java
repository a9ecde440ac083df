/*
 * Sends analytics events to PromoTracker, either by name alone or with up to two string parameters
 * whose keys come from StringCrypto.decryptString. The nested interfaces hold event-name and key
 * constants, each computed when its interface is first initialized. EventTypes adds nothing to
 * EventParams.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventReporter6 {

    /**
     * 事件名
     */
    public interface EventNames {
        String EVENT_1 = StringCrypto.decryptString("");
        String EVENT_2 = StringCrypto.decryptString("");
        String EVENT_3 = StringCrypto.decryptString("");
        String EVENT_4 = StringCrypto.decryptString("");
        String EVENT_5 = StringCrypto.decryptString("");
        String EVENT_6 = StringCrypto.decryptString("");
        String EVENT_7 = StringCrypto.decryptString("");
    }

    /**
     * 事件参数key
     */
    public interface EventParamKeys {
        String PARAM_1 = StringCrypto.decryptString("");
        String PARAM_2 = StringCrypto.decryptString("");
        String PARAM_3 = StringCrypto.decryptString("");
        String PARAM_4 = StringCrypto.decryptString("");
    }

    public interface EventTypes extends EventParams {

    }

    /**
     * No parameter map is built here; the name goes to trackEvent unchanged.
     */
    public static void reportEvent(String eventName) {
        PromoTracker.trackEvent(eventName);
    }

    /**
     * Empty parameter values are left out of the report.
     */
    public static void reportEventWithParams(String eventName, String paramStr1,
                                             String paramStr2) {
        Map<String, String> paramMap = new HashMap<>();
        // TextUtils.isEmpty is true for null and for an empty string, so (name, null, "a") yields
        // a one-entry map, and (name, "", null) still reports, with an empty map.
        if (!TextUtils.isEmpty(paramStr1)) {
            paramMap.put(StringCrypto.decryptString(""), paramStr1);
        }
        if (!TextUtils.isEmpty(paramStr2)) {
            paramMap.put(StringCrypto.decryptString(""), paramStr2);
        }
        PromoTracker.trackEventWithParams(eventName, paramMap);
    }

}
