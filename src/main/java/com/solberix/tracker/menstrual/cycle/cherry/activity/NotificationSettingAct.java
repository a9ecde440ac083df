/*
 * Settings screen with six checkboxes. Each box starts from an AppSettings value, and its handler
 * writes changes back to AppSettings. Every row view gets a click listener built from its checkbox
 * or from this activity, and every checkbox gets a change listener. The public toggle and
 * on...Changed methods each flip one checkbox or write one setting, and three of the handlers also
 * reinitialize alarms through NotificationScheduler. A result code 256 for request 101 flips the
 * first checkbox and makes finish return 256 to the caller.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppNavigator;
import app.download.ipc.AppSettings;
import app.download.ipc.Keep;
import app.download.ipc.LoginManager;
import app.download.ipc.NotificationCheckedListener;
import app.download.ipc.NotificationScheduler;
import app.download.ipc.NotificationSettingCheckListener10;
import app.download.ipc.NotificationSettingCheckListener11;
import app.download.ipc.NotificationSettingCheckListener6;
import app.download.ipc.NotificationSettingCheckListener7;
import app.download.ipc.NotificationSettingClickListener0;
import app.download.ipc.NotificationSettingClickListener3;
import app.download.ipc.NotificationSettingClickListener5;
import app.download.ipc.ReminderCheckBoxListener;
import app.download.ipc.SettingCheckedListener;
import app.download.ipc.SettingClickListener;
import app.download.ipc.ToggleCheckBoxListener;

@Keep(name = "NotificationSettingAct")
public class NotificationSettingAct extends BaseActivity {

    /**
     * Set only in onActivityResult. finish reads it to decide whether to return result 256.
     */
    private boolean settingChanged = false;
    /**
     * These two boxes are fields because toggleSecondBox, toggleFirstBox, onNotifyChanged and
     * onActivityResult use them outside initViews.
     */
    private CheckBox checkBoxSecond;
    private CheckBox checkBoxFirst;

    @Override
    protected TitleMode getTitleMode() {
        return TitleMode.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle(R.string.m1);

        initViews();
    }

    private void initViews() {
        CheckBox checkBoxAll = (CheckBox) findViewById(R.id.x7);
        CheckBox checkBoxFifth = (CheckBox) findViewById(R.id.wq);
        CheckBox checkBoxFourth = (CheckBox) findViewById(R.id.x3);
        CheckBox checkBoxThird = (CheckBox) findViewById(R.id.md);
        checkBoxSecond = (CheckBox) findViewById(R.id.w3);
        checkBoxFirst = (CheckBox) findViewById(R.id.w5);

        View layoutAll = findViewById(R.id.x9);
        View layoutFifth = findViewById(R.id.wr);
        View layoutFourth = findViewById(R.id.x5);
        View layoutThird = findViewById(R.id.me);
        View layoutSecond = findViewById(R.id.w4);
        View layoutFirst = findViewById(R.id.w6);

        layoutAll.setOnClickListener(new NotificationSettingClickListener0(checkBoxAll));
        layoutFifth.setOnClickListener(new ToggleCheckBoxListener(checkBoxFifth));
        layoutFourth.setOnClickListener(new ReminderCheckBoxListener(checkBoxFourth));
        layoutThird.setOnClickListener(new NotificationSettingClickListener3(checkBoxThird));
        layoutSecond.setOnClickListener(new SettingClickListener(this));
        layoutFirst.setOnClickListener(new NotificationSettingClickListener5(this));

        // Values are applied before any change listener is attached, so these calls write no
        // settings and reschedule no alarms.
        checkBoxAll.setChecked(AppSettings.getTrackSymptoms());
        checkBoxFourth.setChecked(AppSettings.getSyncEnabled());
        checkBoxFifth.setChecked(AppSettings.getShowAds());
        checkBoxThird.setChecked(AppSettings.getDarkMode());
        checkBoxSecond.setChecked(AppSettings.getSound());
        checkBoxFirst.setChecked(AppSettings.getVibrate());

        checkBoxAll.setOnCheckedChangeListener(new NotificationSettingCheckListener6(this));

        checkBoxFifth.setOnCheckedChangeListener(new NotificationSettingCheckListener7(this));

        checkBoxFourth.setOnCheckedChangeListener(new SettingCheckedListener(this));

        checkBoxThird.setOnCheckedChangeListener(NotificationCheckedListener.instance);

        // The first row is hidden, but its checkbox still gets a value and a change listener.
        layoutFirst.setVisibility(View.GONE);

        checkBoxSecond.setOnCheckedChangeListener(NotificationSettingCheckListener10.instance);

        checkBoxFirst.setOnCheckedChangeListener(new NotificationSettingCheckListener11(this));

        // Re-applies the stored value after checkBoxAll's listener is attached. The value matches
        // the one set above, so CompoundButton reports no change and nothing is written.
        checkBoxAll.setChecked(AppSettings.getTrackSymptoms());
    }

    /**
     * The static toggles take the checkbox as an argument and ignore the view. The two instance
     * versions use the stored fields instead.
     */
    public static final void toggleAllBox(CheckBox checkBox, View v) {
        checkBox.toggle();
    }


    public static final void toggleFifthBox(CheckBox checkBox, View v) {
        checkBox.toggle();
    }

    public static final void toggleFourthBox(CheckBox checkBox, View v) {
        checkBox.toggle();
    }

    public static final void toggleThirdBox(CheckBox checkBox, View v) {
        checkBox.toggle();
    }

    public final void toggleSecondBox(View v) {
        checkBoxSecond.toggle();
    }

    public final void toggleFirstBox(View v) {
        checkBoxFirst.toggle();
    }

    /**
     * Writes the track-symptoms setting, then calls refreshNotification to reinitialize the
     * alarms. onSoundChanged and onLightChanged follow the same pattern for the show-ads and sync
     * settings.
     */
    public final void onVibrateChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setTrackSymptoms(isChecked, true);
        refreshNotification();
    }

    public final void onSoundChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setShowAds(isChecked, true);
        refreshNotification();
    }

    public final void onLightChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setSyncEnabled(isChecked, true);
        refreshNotification();
    }

    /**
     * This handler and onBadgeChanged only save their value; neither one reinitializes alarms.
     */
    public static final void onPushChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setDarkMode(isChecked);
    }

    public static final void onBadgeChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.setSound(isChecked, true);
    }

    /**
     * A signed-out user is sent to login and the checkbox is set back to its previous state. For a
     * signed-in user, this method saves nothing.
     */
    public final void onNotifyChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(this, "");
            checkBoxFirst.setChecked(!isChecked);
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 101 with result code 256 marks the settings as changed and flips
        // checkBoxFirst. Any other result is ignored.
        if (requestCode == 101 && resultCode == 256) {
            settingChanged = true;
            if (checkBoxFirst != null) {
                checkBoxFirst.toggle();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Result 256 is set only after such a result has arrived; otherwise the caller gets the
        // default result.
        if (settingChanged) {
            setResult(256);
        }

        super.finish();
    }

    private void refreshNotification() {
        NotificationScheduler.initAlarms(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b3;
    }
}
