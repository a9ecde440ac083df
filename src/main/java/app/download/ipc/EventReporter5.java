/*
 * Builds analytics parameter maps and hands them to PromoTracker.reportMap, with nested interfaces
 * supplying the key names. reportByStatus turns a numeric status into an event name and drops
 * unmapped codes. reportField, reportProfile and reportToTarget fill fixed keys from their
 * arguments. describeTemperature only returns a label and reports nothing. No state is shared,
 * because each call allocates its own HashMap, so the methods can be called in any order.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventReporter5 {

    public interface ReportFullParams {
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
        String key24 = StringCrypto.decryptString("");
        String key25 = StringCrypto.decryptString("");
        String key26 = StringCrypto.decryptString("");
        String key27 = StringCrypto.decryptString("");
    }

    /**
     * Extends EventParams, so key1 to key7 come from there and this interface adds key8 to key17
     * without hiding any inherited field.
     */
    public interface ReportExtParams extends EventParams {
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
    }

    public interface ReportFieldsParams {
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
    }

    // Maps the status code to an event name; unknown codes are not reported.
    public static void reportByStatus(String eventName, long status, String extra) {
        // The map is created before the code is matched, but it is only filled and sent when the
        // code is recognised.
        Map<String, String> params = new HashMap<>();
        String type;
        // Thirteen codes are recognised: 1 through 9, 1000 through 1002, and 9999. The comparisons
        // are exact, so a status of 0, 10 or 999 reaches the final else.
        if (status == 1L)
            type = StringCrypto.decryptString("");
        else if (status == 2L)
            type = StringCrypto.decryptString("");
        else if (status == 3L)
            type = StringCrypto.decryptString("");
        else if (status == 4L)
            type = StringCrypto.decryptString("");
        else if (status == 5L)
            type = StringCrypto.decryptString("");
        else if (status == 6L)
            type = StringCrypto.decryptString("");
        else if (status == 7L)
            type = StringCrypto.decryptString("");
        else if (status == 8L)
            type = StringCrypto.decryptString("");
        else if (status == 9L)
            type = StringCrypto.decryptString("");
        else if (status == 9999L)
            type = StringCrypto.decryptString("");
        else if (status == 1000L)
            type = StringCrypto.decryptString("");
        else if (status == 1001L)
            type = StringCrypto.decryptString("");
        else if (status == 1002L)
            type = StringCrypto.decryptString("");
        else
            type = "";
        // The final else assigns the literal empty string, so an unmapped status such as 42
        // returns here without calling PromoTracker. A null or empty extra or eventName does not
        // block the report.
        if (!TextUtils.isEmpty(type)) {
            // Both entries use fixed key names. The reported event comes from the status mapping,
            // so eventName is sent as a parameter and is not the event itself.
            params.put(StringCrypto.decryptString(""), extra);
            params.put(StringCrypto.decryptString(""), eventName);
            PromoTracker.reportMap(type, params);
        }
    }

    public static void reportField(String key, String value) {
        Map<String, String> params = new HashMap<>();
        // The caller's key and value are stored as two separate entries under fixed names, so the
        // caller's key never becomes a map key itself.
        params.put(StringCrypto.decryptString(""), key);
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    public static void reportProfile(String p1, String p2, String p3, String p4,
                                     String p5, String p6, boolean success) {
        // The six arguments go in under six fixed keys in argument order, stored as given with no
        // null or empty checks, unlike the type filter in reportByStatus.
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), p1);
        params.put(StringCrypto.decryptString(""), p2);
        params.put(StringCrypto.decryptString(""), p3);
        params.put(StringCrypto.decryptString(""), p4);
        params.put(StringCrypto.decryptString(""), p5);
        params.put(StringCrypto.decryptString(""), p6);
        // The success flag chooses which of the ternary's two strings is decrypted and stored in
        // the seventh entry.
        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(success ? "" : ""));
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Unlike the other helpers, the caller supplies the event name here: queue goes straight to
     * reportMap as the event, with data as its only parameter.
     */
    public static void reportToTarget(String queue, String data) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), data);
        PromoTracker.reportMap(queue, params);
    }

    /**
     * Returns one of three labels and reports nothing. celsius picks the scale, and the lower
     * bounds coincide, since 36 °C is exactly 96.8 °F.
     */
    public static String describeTemperature(float temp, boolean celsius) {
        // Readings below the lower bound get the first label, readings up to and including the
        // upper bound get the second, and anything above gets the third. For example, 36.5 with
        // celsius true lands in the middle band and 100.0 with celsius false lands in the top
        // band. A NaN reading fails both comparisons and gets the third label.
        if (celsius) {
            if (temp < 36.0F)
                return StringCrypto.decryptString("");
            else
                return temp <= 37.0F ? StringCrypto.decryptString("") : StringCrypto.decryptString("");
        } else if (temp < 96.8F)
            return StringCrypto.decryptString("");
        else
            return temp <= 99.8F ? StringCrypto.decryptString("") : StringCrypto.decryptString("");
    }

}
