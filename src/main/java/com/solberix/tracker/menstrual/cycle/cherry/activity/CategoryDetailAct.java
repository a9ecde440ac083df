/*
 * Hosts a CategoryDetailFrg under a title bar and passes it the id and string extras from the
 * launching intent. The fragment is created only when none is already attached to its container.
 * Its user-visible hint follows the activity's resume and pause.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CategoryDetailFrg;

import app.download.ipc.Keep;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;

@Keep("CategoryDetailAct")
public class CategoryDetailAct extends BaseActivity {
    /**
     * Key for the integer id extra. It is reused unchanged as the fragment's argument key.
     */
    public static final String EXTRA_ID = StringCrypto.decryptString("");
    public static final String EXTRA_TITLE = StringCrypto.decryptString("");
    private CategoryDetailFrg categoryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.ad;
    }

    @Override
    protected BackMode getBackMode() {
        return BackMode.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initHook();

        initViews();
        // The status bar is styled in three passes: first the defaults, then translucency only
        // when StatusBarConfig requires it, then the colour.
        StatusBarConfig.with(this).apply();
        if (StatusBarConfig.isTranslucentRequired()) {
            StatusBarConfig.with(this).translucent(true).apply();
        }
        StatusBarConfig.with(this).color(R.color.hb).apply();
    }

    private void initViews() {
        // Without an intent nothing is set up, and categoryFragment stays null, so onResume and
        // onPause skip it. A missing title extra shows as an empty string.
        if (getIntent() != null) {
            ((TextView) findViewById(R.id.a87)).setText(getIntent().getStringExtra(EXTRA_TITLE) == null ? "" : getIntent().getStringExtra(EXTRA_TITLE));
            findViewById(R.id.cy).setOnClickListener(this::onBackClick);
            // After recreation the fragment manager may already hold the fragment in this
            // container. Looking it up first avoids adding a second copy.
            categoryFragment = (CategoryDetailFrg) getSupportFragmentManager().findFragmentById(R.id.l8);
            if (categoryFragment == null) {
                categoryFragment = CategoryDetailFrg.newInstance();
                Bundle bundle = new Bundle();
                // A missing id extra is passed on as 0.
                bundle.putInt(EXTRA_ID, getIntent().getIntExtra(EXTRA_ID, 0));
                bundle.putString(StringCrypto.decryptString(""), getIntent().getStringExtra(StringCrypto.decryptString("")));
                categoryFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.l8, categoryFragment).commit();
            }
        }
    }

    public final void onBackClick(View v) {
        onBackPressed();
    }

    private void initHook() {
    }

    @Override
    protected void onResume() {
        // The hint is set before super, so the fragment sees true on resume and false on pause.
        if (categoryFragment != null) {
            categoryFragment.setUserVisibleHint(true);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (categoryFragment != null) {
            categoryFragment.setUserVisibleHint(false);
        }
        super.onPause();
    }
}
