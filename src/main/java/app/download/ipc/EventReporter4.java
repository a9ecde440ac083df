/*
 * Wraps PromoTracker with a set of events that each have a fixed shape. Numbers are turned into
 * decimal text and placed with labels into a new HashMap. Outside sendEvent, the event name and
 * every key are resolved through StringCrypto on each call. No method checks its inputs, so a null
 * label or text goes into the map as a null value. The three nested interfaces hold key constants,
 * and none of the methods here reads them.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class EventReporter4 {

    public static void sendEvent(String eventName) {
        // Unlike the other methods, this one does not pass the name through StringCrypto, so the
        // name reaches the tracker exactly as given and no parameters are attached.
        PromoTracker.trackEvent(eventName);
    }

    public static void sendCount(long count) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf gives the plain decimal form, with no grouping or units. A count of 1500
        // becomes "1500" and -1 becomes "-1".
        params.put(StringCrypto.decryptString(""), String.valueOf(count));
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendCountWithLabel(long count, String label) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(count));
        // The label may be null, and HashMap keeps a null value. If the label's resolved key
        // equals the count's key, the label replaces the count.
        params.put(StringCrypto.decryptString(""), label);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendValue(long value) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendValueWithLabel(long value, String label) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        params.put(StringCrypto.decryptString(""), label);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendLabeledCount(String label, long count, String extra) {
        Map<String, String> params = new HashMap<>();
        // Stores a label, the decimal count and an extra string. For example, label "x", count 3
        // and extra "y" give the three values "x", "3" and "y".
        params.put(StringCrypto.decryptString(""), label);
        params.put(StringCrypto.decryptString(""), String.valueOf(count));
        params.put(StringCrypto.decryptString(""), extra);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendTick(long tick) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(tick));
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendLongPair(long base, long value) {
        Map<String, String> params = new HashMap<>();
        // Each long is converted on its own, and no difference or ratio is computed. Base 100 and
        // value 250 give the texts "100" and "250".
        params.put(StringCrypto.decryptString(""), String.valueOf(base));
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendTickWithLabel(long tick, String label) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(tick));
        params.put(StringCrypto.decryptString(""), label);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendFourFields(String value1, String value2, String value3, String value4) {
        Map<String, String> params = new HashMap<>();
        // Four caller strings go in unchanged under four separately resolved keys. The map holds
        // four entries only if those keys are all different.
        params.put(StringCrypto.decryptString(""), value1);
        params.put(StringCrypto.decryptString(""), value2);
        params.put(StringCrypto.decryptString(""), value3);
        params.put(StringCrypto.decryptString(""), value4);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendFourFieldsAlt(String value1, String value2, String value3, String value4) {
        Map<String, String> params = new HashMap<>();
        // Builds the same four-entry shape as sendFourFields, with each value stored as given.
        params.put(StringCrypto.decryptString(""), value1);
        params.put(StringCrypto.decryptString(""), value2);
        params.put(StringCrypto.decryptString(""), value3);
        params.put(StringCrypto.decryptString(""), value4);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendThreeFields(String value1, String value2, String value3) {
        Map<String, String> params = new HashMap<>();
        // Values are put in the order value2, value3, value1. HashMap does not keep insertion
        // order, so this order only matters when two resolved keys are equal, in which case the
        // later put wins.
        params.put(StringCrypto.decryptString(""), value2);
        params.put(StringCrypto.decryptString(""), value3);
        params.put(StringCrypto.decryptString(""), value1);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendText(String text) {
        Map<String, String> params = new HashMap<>();
        // The text is stored as given, including a null or empty string.
        params.put(StringCrypto.decryptString(""), text);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    /**
     * Interface fields are implicitly public static final. Their initializers are method calls
     * rather than compile-time constants, so StringCrypto runs for all of them, in declaration
     * order, the first time any field of the interface is read.
     */
    public interface CommonKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
    }

    public interface ReportKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");

        String key11 = StringCrypto.decryptString("");
        String key12 = StringCrypto.decryptString("");
        String key13 = StringCrypto.decryptString("");
        String key14 = StringCrypto.decryptString("");
        String key15 = StringCrypto.decryptString("");
        String key16 = StringCrypto.decryptString("");
        String key17 = StringCrypto.decryptString("");
        String key18 = StringCrypto.decryptString("");

        String key19 = StringCrypto.decryptString("");
        String key20 = StringCrypto.decryptString("");
        String key21 = StringCrypto.decryptString("");
        String key22 = StringCrypto.decryptString("");
        String key23 = StringCrypto.decryptString("");
    }

    /**
     * The declared fields key8 to key14 hide any fields of the same name in EventParams. Other
     * inherited fields can still be reached through this interface.
     */
    public interface ExtraKeys extends EventParams {

        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
        String key12 = StringCrypto.decryptString("");
        String key13 = StringCrypto.decryptString("");
        String key14 = StringCrypto.decryptString("");
    }
}
