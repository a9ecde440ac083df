/*
 * Sends login-state events and single-value events to PromoTracker. Each call builds a new
 * HashMap, and its keys and event name come from StringCrypto at that moment. Three of the four
 * methods send nothing when a required value is null or empty, because TextUtils.isEmpty returns
 * true for both. The nested interfaces only hold key constants. Their initializers call
 * StringCrypto, in declaration order, when an interface is first initialized.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoReporter {

    public static void sendDeviceInfo() {
        Map<String, String> params = new HashMap<>();
        // The login check picks one of two literals before StringCrypto resolves it, so the
        // recorded value depends on isLoggedIn at the moment of the call. getInstance is fetched
        // twice, once for each entry.
        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(LoginManager.getInstance().isLoggedIn() ? "" : ""));
        // The token is stored exactly as returned, including null, which HashMap accepts as a
        // value.
        params.put(StringCrypto.decryptString(""), LoginManager.getInstance().getToken());
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendNonEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendPairIfPresent(String firstValue, String secondValue) {
        // Both values are required. With firstValue "a" and secondValue "", the method returns
        // without tracking anything.
        if (TextUtils.isEmpty(firstValue) || TextUtils.isEmpty(secondValue)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), firstValue);
        params.put(StringCrypto.decryptString(""), secondValue);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public static void sendNonEmptyAlt(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.trackEventWithParams(StringCrypto.decryptString(""), params);
    }

    public interface DeviceKeys {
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

    public interface DeviceFieldKeys {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
    }

    /**
     * The key8 and key9 fields here hide any fields of the same name inherited from EventParams
     * when they are read through this interface.
     */
    public interface DeviceExtraKeys extends EventParams {
        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
    }
}
