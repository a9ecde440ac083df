package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The privacy consent of this device: whether the consent popup was shown and agreed to (kept in local
 * prefs), the country named in its text, the policy page, and the popup's events.
 */
public final class CountrySettingsManager {
    private static final String PREFS = "privacy_consent";
    private static final String KEY_SHOWN = "shown";
    private static final String KEY_AGREED = "agreed";

    private static volatile CountrySettingsManager instance;

    private final Context context;
    private final SharedPreferences prefs;

    private CountrySettingsManager(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static CountrySettingsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CountrySettingsManager.class) {
                if (instance == null) {
                    instance = new CountrySettingsManager(context);
                }
            }
        }
        return instance;
    }

    public static void release(Context context) {
        synchronized (CountrySettingsManager.class) {
            instance = null;
        }
    }

    public boolean isReady() {
        return true;
    }

    /** Whether the consent popup has been shown on this device. */
    public boolean hasShown() {
        return prefs.getBoolean(KEY_SHOWN, false);
    }

    /** The popup is due while the user has not agreed yet. */
    public boolean canShow() {
        return !prefs.getBoolean(KEY_AGREED, false);
    }

    public void markAgreed() {
        prefs.edit().putBoolean(KEY_SHOWN, true).putBoolean(KEY_AGREED, true).apply();
    }

    /** The popup's agree button was tapped. */
    public void onClick() {
        markAgreed();
    }

    /** The popup was closed without agreeing. */
    public void onClose() {
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
    }

    /** The popup went away (back, outside tap). */
    public void onDismiss() {
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
    }

    public String getCountryName() {
        return Locale.getDefault().getDisplayCountry();
    }

    /** Opens the privacy policy page in the browser. */
    public void openPrivacyPolicy() {
        String url = StringCrypto.decryptString("");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    public void report(String category, String action, Map<String, Object> values) {
        Map<String, Object> params = values == null ? new HashMap<String, Object>() : new HashMap<>(values);
        params.put("category", category);
        BaseConfig.logEvent(action, params);
    }

    public void reportEvent(String category, String action, Map<String, Object> values) {
        report(category, action, values);
    }
}
