package com.daltedex.business.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

/**
 * Base of the launch (splash) screen. It shows {@link #getLayoutResId()} and, once resumed, waits
 * {@link #getSplashDurationMillis()}, then calls {@link #openMain()} and finishes. A subclass may end the
 * wait early with {@link #finishLaunch()} (e.g. when its splash is done) or hold it with
 * {@link #holdLaunch()} until it calls {@link #finishLaunch()} itself.
 * LaunchStateTracker treats any resumed subclass as "launch screen in front".
 */
public abstract class BBaseLaunchActivity extends BBaseActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable launchTask = this::finishLaunch;
    private boolean held;
    private boolean launched;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutResId();
        if (layout != 0) {
            setContentView(layout);
        }
    }

    /** The splash layout; 0 shows none. */
    protected int getLayoutResId() {
        return 0;
    }

    /** How long the splash stays before the main screen opens. */
    protected long getSplashDurationMillis() {
        return 1000L;
    }

    /** Starts the screen that follows the launch screen. */
    protected abstract void openMain();

    @Override
    protected void onResume() {
        super.onResume();
        if (!launched && !held) {
            handler.removeCallbacks(launchTask);
            handler.postDelayed(launchTask, Math.max(0L, getSplashDurationMillis()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(launchTask);
    }

    /** Keeps the launch screen until {@link #finishLaunch()} is called. */
    protected void holdLaunch() {
        held = true;
        handler.removeCallbacks(launchTask);
    }

    /** Opens the main screen (once) and closes the launch screen. */
    protected void finishLaunch() {
        handler.removeCallbacks(launchTask);
        if (launched || isFinishing()) {
            return;
        }
        launched = true;
        openMain();
        finish();
    }

    public boolean isLaunched() {
        return launched;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(launchTask);
        super.onDestroy();
    }
}
