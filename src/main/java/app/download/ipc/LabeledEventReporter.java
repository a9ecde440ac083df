/*
 * Holds groups of event keys decoded by StringCrypto, plus two helpers that build a string map and
 * hand it to PromoTracker.logEvent. reportLabeledEvent sends under an event id the caller chooses,
 * while reportEventWithExtras always uses one fixed decoded event name. Optional fields are left
 * out of the map when empty, rather than sent as empty strings.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LabeledEventReporter {
    /**
     * Each constant is decoded once, when the interface is first initialized, and keeps that
     * string for the life of the process.
     */
    public interface LabeledReportKeys {
        String keyA = StringCrypto.decryptString("");
        String keyB = StringCrypto.decryptString("");
        String keyC = StringCrypto.decryptString("");
        String keyD = StringCrypto.decryptString("");
        String keyE = StringCrypto.decryptString("");
        String keyF = StringCrypto.decryptString("");
        String keyG = StringCrypto.decryptString("");
        String keyH = StringCrypto.decryptString("");
        String keyI = StringCrypto.decryptString("");
        String keyJ = StringCrypto.decryptString("");
        String keyK = StringCrypto.decryptString("");
        String keyL = StringCrypto.decryptString("");
        String keyM = StringCrypto.decryptString("");
        String keyN = StringCrypto.decryptString("");

    }

    /**
     * Marker type that adds one decoded key to whatever EventParams declares.
     */
    public interface LabeledEventMarker extends EventParams{
        String key = StringCrypto.decryptString("");
    }

    /**
     * Parameter-key constants, decoded the same way as LabeledReportKeys.
     */
    public interface LabeledParamKeys {
        String keyA = StringCrypto.decryptString("");
        String keyB = StringCrypto.decryptString("");

        String keyC = StringCrypto.decryptString("");
        String keyD = StringCrypto.decryptString("");
        String keyE = StringCrypto.decryptString("");
        String keyF = StringCrypto.decryptString("");
        String keyG = StringCrypto.decryptString("");
        String keyH = StringCrypto.decryptString("");
        String keyI = StringCrypto.decryptString("");

        String keyJ = StringCrypto.decryptString("");
        String keyK = StringCrypto.decryptString("");
        String keyL = StringCrypto.decryptString("");
        String keyM = StringCrypto.decryptString("");
        String keyN = StringCrypto.decryptString("");
        String keyO = StringCrypto.decryptString("");
        String keyP = StringCrypto.decryptString("");
        String keyQ = StringCrypto.decryptString("");
        String keyR = StringCrypto.decryptString("");
        String keyS = StringCrypto.decryptString("");
        String keyT = StringCrypto.decryptString("");
        String keyU = StringCrypto.decryptString("");
        String keyV = StringCrypto.decryptString("");
        String keyW = StringCrypto.decryptString("");
        String keyX = StringCrypto.decryptString("");
        String keyY = StringCrypto.decryptString("");
        String keyZ = StringCrypto.decryptString("");
        String keyAA = StringCrypto.decryptString("");
        String keyAB = StringCrypto.decryptString("");
        String keyAC = StringCrypto.decryptString("");
        String keyAD = StringCrypto.decryptString("");
        String keyAE = StringCrypto.decryptString("");
    }

    /**
     * Builds the parameter map for eventId: label goes in only when non-empty, while eventValue is
     * always put, even when it is null.
     */
    public static void reportLabeledEvent(String eventId, String label, String eventValue) {
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so reportLabeledEvent(id, null, "v") and
        // reportLabeledEvent(id, "", "v") both send a one-entry map.
        if (!TextUtils.isEmpty(label)) {
            map.put(StringCrypto.decryptString(""), label);
        }
        map.put(StringCrypto.decryptString(""), eventValue);
        PromoTracker.logEvent(eventId, map);
    }

    /**
     * Logs a fixed event in which extraA and extraB are always present and extraC only when
     * non-empty; for example ("a", "b", "") sends two entries and ("a", "b", "c") sends three.
     */
    public static void reportEventWithExtras(String extraA, String extraB, String extraC) {
        Map<String, String> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), extraA);
        map.put(StringCrypto.decryptString(""), extraB);
        if (!TextUtils.isEmpty(extraC)) {
            map.put(StringCrypto.decryptString(""), extraC);
        }
        // The event name is fixed here, unlike reportLabeledEvent, where the caller supplies it.
        PromoTracker.logEvent(StringCrypto.decryptString(""), map);
    }
}
