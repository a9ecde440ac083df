package com.daltedex.business.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The root of the app's activities: keeps the page parameters that the page tracker reads on pause
 * and tells whether the page is still alive.
 */
public abstract class BBaseActivity extends AppCompatActivity {

    private final Map<String, Object> pageParams = new HashMap<>();
    private boolean destroyed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /** The parameters reported with this page's end (ActivityLifecycleTracker). */
    public Map<String, Object> getPageParams() {
        return pageParams;
    }

    public void putPageParam(String key, Object value) {
        if (key != null) {
            pageParams.put(key, value);
        }
    }

    /** True once the activity is finishing or destroyed. */
    public boolean isPageDestroyed() {
        return destroyed || isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    public boolean isMainActivity() {
        return false;
    }
}
