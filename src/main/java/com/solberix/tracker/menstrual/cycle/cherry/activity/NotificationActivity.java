/*
 * Hosts NotificationFrg in container R.id.ks under a back-button title bar. On creation it reports
 * an event, sets a dark-font status bar, and sets the title.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.NotificationFrg;

import app.download.ipc.StringCrypto;
import app.download.ipc.EventReporter6;
import app.download.ipc.Keep;
import app.download.ipc.StatusBarConfig;

@Keep(name = "NotificationActivity")
public class NotificationActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.k1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment supplies the page content; this activity only sets up the surrounding
        // chrome.
        NotificationFrg frg = NotificationFrg.newInstance();

        EventReporter6.reportEvent(StringCrypto.decryptString(""));

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.ks, frg)
                .commit();

        StatusBarConfig.with(this)
                .darkFont(true)
                .statusBarColor(R.color.hb)
                .apply();

        setTitleRes(R.string.ls);
    }

    @Override
    protected TitleBarType getTitleBarType() {
        return TitleBarType.NORMAL_BACK;
    }
}
