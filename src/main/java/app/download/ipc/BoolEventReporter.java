/*
 * Reports analytics events through PromoTracker.trackEventWithParams. Each call builds a new
 * string map of one or two entries whose keys come from StringCrypto.decryptString. The nested
 * interfaces only hold event-name and parameter-key constants for callers. Their fields are not
 * constant expressions, so decryptString runs for every field of an interface when that interface
 * is first initialized.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class BoolEventReporter {
    /**
     * 事件名
     */
    public interface FlagEventNames {
        String EVENT_1 = StringCrypto.decryptString("");
        String EVENT_2 = StringCrypto.decryptString("");
        String EVENT_3 = StringCrypto.decryptString("");
        String EVENT_4 = StringCrypto.decryptString("");
        String EVENT_5 = StringCrypto.decryptString("");
        String EVENT_6 = StringCrypto.decryptString("");
        String EVENT_7 = StringCrypto.decryptString("");
        String EVENT_8 = StringCrypto.decryptString("");
        String EVENT_9 = StringCrypto.decryptString("");
        String EVENT_10 = StringCrypto.decryptString("");
    }

    /**
     * 事件参数key
     */
    public interface FlagParamKeys {
        String PARAM_1 = StringCrypto.decryptString("");
        String PARAM_2 = StringCrypto.decryptString("");
        String PARAM_3 = StringCrypto.decryptString("");
        String PARAM_4 = StringCrypto.decryptString("");
        String PARAM_5 = StringCrypto.decryptString("");
        String PARAM_6 = StringCrypto.decryptString("");
    }

    /**
     * Declares nothing itself; it exposes the constants inherited from EventParams under this
     * reporter's name.
     */
    public interface FlagEventTypes extends EventParams {

    }

    public static void reportEventWithParam(String eventName, String paramStr1) {
        // A new map per call keeps reports independent; a null paramStr1 is stored as is, since
        // HashMap accepts null values.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(StringCrypto.decryptString(""), paramStr1);
        PromoTracker.trackEventWithParams(eventName, paramMap);
    }

    public static void reportEventWithParams(String eventName, String paramStr1, String paramStr2) {
        Map<String, String> paramMap = new HashMap<>();
        // Both entries go into the same map, which is passed to the tracker once, so the event is
        // reported a single time with both values.
        paramMap.put(StringCrypto.decryptString(""), paramStr1);
        paramMap.put(StringCrypto.decryptString(""), paramStr2);
        PromoTracker.trackEventWithParams(eventName, paramMap);
    }

    /**
     * 上报带有boolean变量的带有keys的事件
     *
     * @param eventName 事件名
     * @param abFlag    boolean变量
     */
    public static void reportEventWithFlag(String eventName, boolean abFlag) {
        Map<String, String> paramMap = new HashMap<>();
        // The boolean is sent as a string chosen by the ternary, because the map carries only
        // string values.
        paramMap.put(StringCrypto.decryptString(""), StringCrypto.decryptString(abFlag ? "" : ""));
        PromoTracker.trackEventWithParams(eventName, paramMap);
    }
}
