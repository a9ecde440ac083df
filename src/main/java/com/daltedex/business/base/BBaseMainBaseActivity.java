package com.daltedex.business.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Base of the main (tabbed) screen. A subclass gives its layout through {@link #getLayoutResId()}
 * (0: it sets its content itself) and frees what it holds in {@link #releaseResources()}, which runs
 * when the main screen goes away.
 */
public abstract class BBaseMainBaseActivity extends BBaseActivity {

    private boolean released;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutResId();
        if (layout != 0) {
            setContentView(layout);
        }
    }

    protected abstract int getLayoutResId();

    /** Frees what the main screen holds; runs once, when it leaves. */
    public void releaseResources() {
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    /** True: back leaves the main screen as any activity; false: the app goes to the background. */
    public boolean useDefaultBackHandling() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (useDefaultBackHandling()) {
            super.onBackPressed();
        } else if (!moveTaskToBack(true)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (!released) {
            released = true;
            releaseResources();
        }
        super.onDestroy();
    }
}
