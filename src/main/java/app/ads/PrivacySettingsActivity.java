package app.ads;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.download.ipc.AppCompatPreferenceActivity;
import app.download.ipc.AppResourceIds;
import app.download.ipc.CountrySettingsManager;
import app.download.ipc.StringCrypto;

public class PrivacySettingsActivity extends AppCompatPreferenceActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(AppResourceIds.layout.privacy_settings_layout);
        initPreferences();
        setupToolbar();
        sendEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    private void setupToolbar() {
        String title = getString(AppResourceIds.string.optpage_about_privacy_title);
        LinearLayout frameLayout = (LinearLayout) getListView().getParent().getParent().getParent();
        // the toolbar is only added once
        if (frameLayout.findViewById(AppResourceIds.id.toolbar) != null) {
            return;
        }
        Toolbar mToolbar = (Toolbar) LayoutInflater.from(this).inflate(AppResourceIds.layout.privacy_toolbar, frameLayout, false);
        frameLayout.addView(mToolbar, 0);
        mToolbar.setTitle(title);
        mToolbar.setNavigationOnClickListener(new PrivacySettingsActivity$1(this));
    }

    private void initPreferences() {
        PreferenceScreen ps = (PreferenceScreen) this.findPreference(StringCrypto.decryptString(""));
        Preference countryPref = findPreference(StringCrypto.decryptString(""));
        Preference regionPref = findPreference(StringCrypto.decryptString(""));

        String country = CountrySettingsManager.getInstance(this).getCountryCode();
        if (countryPref != null) {
            if (ps != null && TextUtils.isEmpty(country)) {
                ps.removePreference(countryPref);
            }
            countryPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    sendEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    CountrySettingsManager.getInstance(PrivacySettingsActivity.this).showCountryDialog();
                    return false;
                }
            });
        }
        String region = CountrySettingsManager.getInstance(this).getRegionCode();
        if (regionPref != null) {
            if (ps != null && TextUtils.isEmpty(region)) {
                ps.removePreference(regionPref);
            }
            regionPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    sendEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    CountrySettingsManager.getInstance(PrivacySettingsActivity.this).showRegionDialog();
                    return false;
                }
            });
        }
    }

    private void sendEvent(String action, String country) {
        String category = StringCrypto.decryptString("");
        String name = StringCrypto.decryptString("") + action;
        CountrySettingsManager.getInstance(this).logEvent(category, name, country);
    }
}
