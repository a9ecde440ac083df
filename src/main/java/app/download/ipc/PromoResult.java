/*
 * Reads integer settings from app preferences. resolve prefers a typed int from AppPrefs and
 * otherwise falls back to fetchValue, which first removes an optional stale key and then parses a
 * string stored under the key.
 */
package app.download.ipc;

import android.text.TextUtils;

public final class PromoResult {

    public static final PromoResult INSTANCE = new PromoResult();
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;

    private PromoResult() {
    }

    /**
     * Bit 4 of mask chooses the fallback. Without it the caller's defaultValue is used; with it
     * the fallback is 0. For example, defaultValue 5 with mask 2 falls back to 5, and with mask 6
     * it falls back to 0.
     */
    static int resolveWithDefault(PromoResult promoResult, String key, String staleKey, int defaultValue, int mask, Object marker) {
        if ((mask & 4) == 0) {
            return promoResult.resolve(key, staleKey, defaultValue);
        }
        return promoResult.resolve(key, staleKey, 0);
    }

    private final int resolve(String key, String staleKey, int defaultValue) {
        if (AppPrefs.hasIntValue(key)) {
            return AppPrefs.getIntValue(key);
        }
        return fetchValue(key, staleKey, defaultValue);
    }

    private final int fetchValue(String key, String staleKey, int defaultValue) {
        // The stale key is removed only when it is non-empty, so passing null or "" leaves the
        // preferences untouched.
        if (!TextUtils.isEmpty(staleKey)) {
            AppContext.getPrefs().remove(staleKey);
        }
        // The default is written as a decimal string, so stored and missing values go through the
        // same parse. For example, a missing key with defaultValue 5 reads "5" and returns 5.
        String storedValue = AppContext.getPrefs().getString(key, String.valueOf(Integer.valueOf(defaultValue)));
        try {
            return Integer.parseInt(storedValue);
        } catch (NumberFormatException e) {
            // A stored string that is not an integer is reported and replaced by defaultValue. The
            // bad string stays in preferences.
            ErrorReporter2.report(e);
            return defaultValue;
        }
    }

    public final void removeKey() {
        AppContext.getPrefs().remove(StringCrypto.decryptString(""));
    }

    public final void clear() {
    }
}
