/*
 * Hosts a user's home page. It reads a user id, a ratio and one string extra from the starting
 * intent, then puts a UserHomeFrg built from the id and that string into the container view.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.UserHomeFrg;

import app.download.ipc.Keep;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;

@Keep(name = "UserHomeAct")
public class UserHomeAct extends BaseActivity{

    public static final String EXTRA_USER_ID = StringCrypto.decryptString("");
    public static final String EXTRA_RATIO = StringCrypto.decryptString("");

    private float ratio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent, the method stops right after super.onCreate, so the status bar is not
        // styled and no fragment is added.
        if (getIntent() == null){
            return;
        }
        StatusBarConfig.with(this).statusBarDarkFont(true).statusBarColor(R.color.gx).init();
        // Missing extras fall back to 0 for both the id and the ratio.
        long id = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        ratio = getIntent().getFloatExtra(EXTRA_RATIO, 0);

        FragmentManager fm = getSupportFragmentManager();
        if(fm == null) {
            return;
        }
        UserHomeFrg frg = UserHomeFrg.newInstance(id, getIntent().getStringExtra(StringCrypto.decryptString("")));
        // replace removes any fragment already in the container, so only the new home fragment is
        // shown there.
        fm.beginTransaction().replace(R.id.g7, frg).commit();
    }

    @Override
    protected BackStyle getBackStyle() {
        return BackStyle.NORMAL_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bh;
    }
}
