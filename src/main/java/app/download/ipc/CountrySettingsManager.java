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
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_REGION = "region";

    private static volatile CountrySettingsManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    /** The screen that asked last: the country and region pickers are shown over it. */
    private java.lang.ref.WeakReference<android.app.Activity> dialogHost;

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
        if (context instanceof android.app.Activity) {
            instance.dialogHost = new java.lang.ref.WeakReference<>((android.app.Activity) context);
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

    public boolean isAgreed() {
        return prefs.getBoolean(KEY_AGREED, false);
    }

    /** Whether a country was picked in the privacy country picker (instead of the device's). */
    public boolean isEnabled() {
        return prefs.contains(KEY_COUNTRY);
    }

    /** The country picked in the privacy country picker, else the device's. */
    public String getCountryCode() {
        return prefs.getString(KEY_COUNTRY, Locale.getDefault().getCountry());
    }

    public void setCountryCode(String countryCode) {
        prefs.edit().putString(KEY_COUNTRY, countryCode).apply();
    }

    public String getCountryName() {
        return new Locale("", getCountryCode()).getDisplayCountry();
    }

    public String getCountryName(Context context) {
        return getCountryName();
    }

    /** Opens the privacy policy page in the browser. */
    public void openPrivacyPolicy() {
        openPage(StringCrypto.decryptString(""));
    }

    /** Opens the user agreement page in the browser. */
    public void openUserAgreement() {
        openPage(StringCrypto.decryptString(""));
    }

    private void openPage(String url) {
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

    /** The region picked in the privacy region picker; empty until one is picked. */
    public String getRegionCode() {
        return prefs.getString(KEY_REGION, "");
    }

    /** Lets the user pick the country the privacy rules follow. */
    public void showCountryDialog() {
        String[] codes = Locale.getISOCountries();
        String[] names = new String[codes.length];
        int checked = -1;
        for (int i = 0; i < codes.length; i++) {
            names[i] = new Locale("", codes[i]).getDisplayCountry();
            if (codes[i].equalsIgnoreCase(getCountryCode())) {
                checked = i;
            }
        }
        showChoice(names, checked, codes, KEY_COUNTRY);
    }

    /** Lets the user pick the region the privacy rules follow. */
    public void showRegionDialog() {
        Region2[] regions = Region2.values();
        String[] names = new String[regions.length];
        int checked = -1;
        for (int i = 0; i < regions.length; i++) {
            names[i] = regions[i].name();
            if (regions[i].name().equals(getRegionCode())) {
                checked = i;
            }
        }
        showChoice(names, checked, names, KEY_REGION);
    }

    private void showChoice(String[] names, int checked, final String[] values, final String key) {
        android.app.Activity host = dialogHost == null ? null : dialogHost.get();
        if (host == null || host.isFinishing()) {
            return;
        }
        PrivacySingleChoiceBuilder builder = new PrivacySingleChoiceBuilder(host, key);
        builder.setChoiceItems(new android.widget.ArrayAdapter<>(host,
                android.R.layout.simple_list_item_single_choice, names), checked,
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        prefs.edit().putString(key, values[which]).apply();
                        dialog.dismiss();
                    }
                });
        DialogShower.showDialog(host, builder);
    }

    /** A privacy settings event with its value. */
    public void logEvent(String category, String name, String value) {
        Map<String, Object> values = new HashMap<>();
        values.put("value", value);
        report(category, name, values);
    }
}
