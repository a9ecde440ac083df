package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.MediationSdk;

/**
 * "About privacy" (AppNavigator.openAboutPrivacy): the personalized-ads choice, kept by the
 * mediation SDK, and the way to the privacy settings.
 */
public class AboutPrivacyAct extends AppCompatActivity {
    /** app.ads.PrivacySettingsActivity, opened by name. */
    static final String PRIVACY_SETTINGS = "app.ads.PrivacySettingsActivity";

    SwitchCompat personalizedSwitch;
    TextView settingsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.about_privacy_title);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        personalizedSwitch = new SwitchCompat(this);
        personalizedSwitch.setText(R.string.about_privacy_personalized_ads);
        personalizedSwitch.setChecked(isPersonalized());
        personalizedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MediationSdk.setPersonalized(isChecked);
            }
        });
        root.addView(personalizedSwitch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView summary = new TextView(this);
        summary.setText(R.string.about_privacy_personalized_ads_summary);
        root.addView(summary);

        settingsItem = new TextView(this);
        settingsItem.setText(R.string.about_privacy_settings);
        settingsItem.setGravity(Gravity.CENTER_VERTICAL);
        settingsItem.setPadding(0, padding, 0, padding);
        settingsItem.setOnClickListener(v -> startActivity(new Intent().setClassName(this, PRIVACY_SETTINGS)));
        root.addView(settingsItem);

        setContentView(root);
    }

    /** Personalized ads are on unless the user turned them off. */
    static boolean isPersonalized() {
        return !"false".equals(MediationSdk.mediation.allowPersonalizedMaterial());
    }
}
