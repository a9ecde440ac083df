/*
 * Builds parameter maps from caller values and sends each one as a single event through
 * PromoTracker.reportMap, or passes a bare string to reportMessage. Three interfaces hold the
 * key-name constants. Numeric arguments become decimal text through String.valueOf, because every
 * map holds String values. Each method makes its own HashMap and keeps nothing afterwards.
 */
package app.download.ipc;

import java.util.HashMap;

public class ReportDispatcher {

    public interface ReportParams {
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
    }

    public interface SingleParam {
        String key1 = StringCrypto.decryptString("");
    }

    public interface SummaryParams {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
    }

    public static void reportTriple(String p1, String p2, String p3) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), p1);
        params.put(StringCrypto.decryptString(""), p2);
        params.put(StringCrypto.decryptString(""), p3);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Holds the same three entries as reportTriple plus a fourth for the count. For example, a cnt
     * of -3 is stored as the text "-3", and negative or zero counts are not filtered.
     */
    public static void reportTripleWithCount(String p1, String p2, String p3, int cnt) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), p1);
        params.put(StringCrypto.decryptString(""), p2);
        params.put(StringCrypto.decryptString(""), p3);
        params.put(StringCrypto.decryptString(""), String.valueOf(cnt));
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * The arguments are stored in reverse: p2 goes under the first key and p1 under the second.
     * Swapping them at a call site therefore changes which value lands under which key.
     */
    public static void reportPairOrdered(String p1, String p2) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), p2);
        params.put(StringCrypto.decryptString(""), p1);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * The whole int range is accepted and sent as decimal text, so 0 becomes "0" and
     * Integer.MIN_VALUE becomes "-2147483648".
     */
    public static void reportCount(int cnt) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(cnt));
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Stores ten values under ten fixed keys in argument order, with no checks. The map records no
     * positions, so callers must keep their argument order aligned with the key order.
     */
    public static void reportDetails(String p1, String p2, String p3, String p4, String p5,
                                     String p6, String p7, String p8, String p9, String p10) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), p1);
        params.put(StringCrypto.decryptString(""), p2);
        params.put(StringCrypto.decryptString(""), p3);
        params.put(StringCrypto.decryptString(""), p4);
        params.put(StringCrypto.decryptString(""), p5);
        params.put(StringCrypto.decryptString(""), p6);
        params.put(StringCrypto.decryptString(""), p7);
        params.put(StringCrypto.decryptString(""), p8);
        params.put(StringCrypto.decryptString(""), p9);
        params.put(StringCrypto.decryptString(""), p10);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Behaves the same as EventDispatcher.dispatch: the status string goes straight to
     * PromoTracker.reportMessage, with no map.
     */
    public static void reportSimple(String status) {
        PromoTracker.reportMessage(status);
    }

}
