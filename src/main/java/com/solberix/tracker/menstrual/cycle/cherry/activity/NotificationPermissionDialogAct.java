/*
 * Shows NotificationPermissionFrgDialog over a full-page activity. It passes a nonzero dialog type
 * from the launching intent as the dialog's argument; a zero or missing type gives the dialog no
 * arguments. Leaving with back records the time and bumps a counter in AppPrefs before finishing.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.NotificationPermissionFrgDialog;

import app.download.ipc.StringCrypto;
import app.download.ipc.AppPrefs;
import app.download.ipc.Keep;

@Keep(name = "NotificationPermissionDialogAct")
public class NotificationPermissionDialogAct extends BaseActivity {
    public static final String EXTRA_DIALOG_TYPE = StringCrypto.decryptString("");

    @Override
    protected int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    protected TitleBarType getTitleBarType() {
        return TitleBarType.FULL_PAGE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationPermissionFrgDialog dialog = new NotificationPermissionFrgDialog();
        // getIntExtra defaults to 0, so an explicit type of 0 cannot be told apart from no type at
        // all.
        if (getIntent() != null && getIntent().getIntExtra(EXTRA_DIALOG_TYPE, 0) != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_DIALOG_TYPE, getIntent().getIntExtra(EXTRA_DIALOG_TYPE, 0));
            dialog.setArguments(bundle);
        }
        dialog.show(getSupportFragmentManager(), StringCrypto.decryptString(""));
    }

    @Override
    public void onBackPressed() {
        // The timestamp and count are stored before super.onBackPressed finishes the activity.
        AppPrefs.setLastSeenTime(System.currentTimeMillis());
        AppPrefs.incrementFailCount();
        super.onBackPressed();
    }
}
