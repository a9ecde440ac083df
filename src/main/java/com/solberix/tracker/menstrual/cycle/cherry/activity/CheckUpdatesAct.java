/*
 * Shows the version passed in by the caller and offers two actions. One opens this app's market
 * listing through MarketLauncher, and the other closes the screen.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.Keep;
import app.download.ipc.MarketLauncher;
import app.download.ipc.StringCrypto;

@Keep("CheckUpdatesAct")
public class CheckUpdatesAct extends BaseActivity {
    public static final String EXTRA_VERSION = StringCrypto.decryptString("");

    private TextView versionView;
    private Button updateButton;
    private ImageView closeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.ae;
    }

    @Override
    protected BackMode getBackMode() {
        return BackMode.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        versionView = (TextView) findViewById(R.id.a1q);
        updateButton = (Button) findViewById(R.id.a96);
        closeButton = findViewById(R.id.fr);

        if (getIntent() != null) {
            // The version text is built only when an intent is present. It joins a StringCrypto
            // prefix, the extra, a space and a string resource.
            String version = getIntent().getStringExtra(EXTRA_VERSION);
            versionView.setText(StringCrypto.decryptString("") + version + " " + getString(R.string.ym));
        }

        updateButton.setOnClickListener(this::onUpdateClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    public final void onUpdateClick(View v) {
        // Uses this app's own package name, so the market opens this app's page.
        String pkg = getPackageName();
        MarketLauncher.openAppInMarket(this, pkg);
    }

    public final void onCloseClick(View v) {
        finish();
    }
}
