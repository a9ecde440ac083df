package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import org.greenrobot.eventbus.EventBus;
import app.download.id.ipc.ModeSelectEvent;
import app.download.ipc.AppPrefs;
import app.download.ipc.ModeSelectClickListener0;
import app.download.ipc.ModeSelectClickListener3;
import app.download.ipc.ModeSelectClickListener4;

/**
 * Chooses what the app tracks (the display mode of {@link AppPrefs#getDisplayMode()}): 0 the
 * period, 1 the pill, 2 neither. Confirming stores it and tells the Me tab.
 */
public class ModeSelectActivity extends BaseActivity {

    private static final int[] MODE_VIEWS = {R.id.p7_mode_period, R.id.p7_mode_pill, R.id.p7_mode_other};

    private int selectedMode;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_mode_select;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedMode = AppPrefs.getDisplayMode();
        for (int i = 0; i < MODE_VIEWS.length; i++) {
            View view = findViewById(MODE_VIEWS[i]);
            view.setTag(i);
            view.setOnClickListener(new ModeSelectClickListener0(this));
        }
        findViewById(R.id.p7_mode_confirm).setOnClickListener(new ModeSelectClickListener3(this));
        findViewById(R.id.p7_mode_back).setOnClickListener(new ModeSelectClickListener4(this));
        showSelection();
    }

    private void showSelection() {
        for (int i = 0; i < MODE_VIEWS.length; i++) {
            findViewById(MODE_VIEWS[i]).setSelected(i == selectedMode);
        }
    }

    public void onModeClick(View view) {
        selectedMode = (Integer) view.getTag();
        showSelection();
    }

    public void onConfirmClick(View view) {
        AppPrefs.setDisplayMode(selectedMode);
        EventBus.getDefault().post(new ModeSelectEvent(selectedMode));
        finish();
    }

    public void onBackClick(View view) {
        finish();
    }
}
