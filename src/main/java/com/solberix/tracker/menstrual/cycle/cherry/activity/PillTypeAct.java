/*
 * Lets the user choose one of three pill types for the reminder. The profile is loaded into
 * reminder and the saved type gets the checkmark. Each option click sets the type, moves the
 * checkmark and refreshes the activity result, which carries the type under EXTRA_PILL_TYPE with
 * result code resultOk (1). The profile is saved again when the screen is destroyed.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppPrefs;
import app.support.common.util.PageTag;
import app.download.ipc.PillReminderSettings;
import app.download.ipc.PillTypeNextClickListener;
import app.download.ipc.PillTypeOption1ClickListener;
import app.download.ipc.PillTypeOptionClickListener;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;

@PageTag(value = "PillTypeAct")
public class PillTypeAct extends BaseActivity {
    public static final String EXTRA_PILL_TYPE = StringCrypto.decryptString("");
    /**
     * Matches PillReminderAct.pillTypeRequestCode, which that screen requires as both the request
     * and the result code.
     */
    public static final int resultOk = 1;
    private PillReminderSettings reminder;
    /**
     * Created once and reused; each updateSelection call overwrites the same extra.
     */
    private Intent resultIntent = new Intent();
    private ImageView option1Check, option2Check, option3Check;
    private TextView option1Text, option2Text, option3Text;

    @Override
    protected BackMode getBackMode() {
        return BackMode.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadReminder();
        initViews();
    }

    private void loadReminder() {
        reminder = AppPrefs.getProfile();
    }

    private void initViews() {
        setTitleRes(R.string.sg);
        StatusBarConfig.with(this)
                .darkStatusBarFont(true)
                .statusBarColor(R.color.hb)
                .apply();

        option1Text = findViewById(R.id.a8n);
        option2Text = findViewById(R.id.a8p);
        option3Text = findViewById(R.id.a8r);

        option1Check = findViewById(R.id.rm);
        option2Check = findViewById(R.id.rn);
        option3Check = findViewById(R.id.ro);

        // Options 1 and 3 pass 7 to string ff, and option 2 passes 4.
        option1Text.setText(getString(R.string.ff, 7));
        option2Text.setText(getString(R.string.ff, 4));
        option3Text.setText(getString(R.string.ff, 7));

        // With no saved profile, no checkmark is shown and no result is set at this point.
        if (reminder != null) {
            updateSelection(reminder.getPillRemindType());
        }

        // Each option row gets its own listener class holding this activity.
        findViewById(R.id.zg).setOnClickListener(new PillTypeOption1ClickListener(this));
        findViewById(R.id.zh).setOnClickListener(new PillTypeOptionClickListener(this));
        findViewById(R.id.zi).setOnClickListener(new PillTypeNextClickListener(this));
    }

    public final void onOption1Click(View view) {
        reminder.setPillRemindType(1);
        updateSelection(1);
    }

    public final void onOption2Click(View view) {
        reminder.setPillRemindType(2);
        updateSelection(2);
    }

    public final void onOption3Click(View view) {
        reminder.setPillRemindType(3);
        updateSelection(3);
    }

    /**
     * Hides all three checkmarks, then shows the one for type 1, 2 or 3; any other value leaves
     * none shown. The result is then set from the reminder's own type. Because initViews already
     * calls this, leaving without a pick still returns resultOk with the current type, which
     * PillReminderAct ignores as unchanged.
     */
    private void updateSelection(int pillType) {
        option1Check.setVisibility(View.GONE);
        option2Check.setVisibility(View.GONE);
        option3Check.setVisibility(View.GONE);

        switch (pillType) {
            case 1:
                option1Check.setVisibility(View.VISIBLE);
                break;
            case 2:
                option2Check.setVisibility(View.VISIBLE);
                break;
            case 3:
                option3Check.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        resultIntent.putExtra(EXTRA_PILL_TYPE, reminder.getPillRemindType());
        setResult(resultOk, resultIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the profile on every destroy, whether or not an option was picked.
        AppPrefs.saveProfile(reminder, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b7;
    }
}
