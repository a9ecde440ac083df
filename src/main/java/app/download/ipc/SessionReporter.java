/*
 * Sends single-field and multi-field events to PromoTracker, and keeps a channel name stored in
 * AppPrefs in step with the latest value. The field methods build a new HashMap on each call, with
 * keys and event names from StringCrypto. Among them, only sendOptionalFields treats empty input
 * specially. updateStoredValue reads the stored name, reports a change and then writes the new
 * name, so the read must come before the write.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SessionReporter {

    public static void sendFlag(String flag) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), flag);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendOptionalFields(String field1, String field2, String field3, String field4) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), field1);
        // TextUtils.isEmpty is true for null and for zero length. A null field2 is therefore
        // stored as an empty string rather than null.
        params.put(StringCrypto.decryptString(""), TextUtils.isEmpty(field2) ? "" : field2);
        params.put(StringCrypto.decryptString(""), field3);
        // field4 is left out when it is null or empty. Given distinct keys, the map then has three
        // entries instead of four.
        if (!TextUtils.isEmpty(field4)) {
            params.put(StringCrypto.decryptString(""), field4);
        }
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendText(String text) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), text);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendThreeFields(String field1, String field2, String field3) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), field1);
        params.put(StringCrypto.decryptString(""), field2);
        params.put(StringCrypto.decryptString(""), field3);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendTick(String tick) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), tick);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    // Reports when the stored value differs from the new one, then stores the new one.
    public static void updateStoredValue(String channel) {
        // The old value must be read before setChannelName runs below; otherwise the comparison
        // would see the channel just passed in.
        String existing = AppPrefs.getChannelName();
        // Nothing is reported on a first store, when the old value is null or empty, or when the
        // value is unchanged. TextUtils.equals handles a null channel, so an old value "a" with a
        // null channel still counts as a change.
        if (!TextUtils.isEmpty(existing) && !TextUtils.equals(channel, existing)) {
            String eventName;
            // The single entry gets one of two values, depending on whether the old name matches
            // one fixed string.
            if (StringCrypto.decryptString("").equals(existing)) {
                eventName = StringCrypto.decryptString("");
            } else {
                eventName = StringCrypto.decryptString("");
            }
            Map<String, String> params = new HashMap<>();
            params.put(StringCrypto.decryptString(""), eventName);
            PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
        }
        // The new channel is stored on every path, including when no change was reported.
        AppPrefs.setChannelName(channel);
    }

    public interface PromptKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
        String key8 = StringCrypto.decryptString("");
    }

    public interface PromptExtraKeys extends EventParams {
        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
    }

    public interface PromptFieldKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
    }
}
