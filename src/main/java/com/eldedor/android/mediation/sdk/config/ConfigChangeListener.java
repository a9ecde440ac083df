package com.eldedor.android.mediation.sdk.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Drops the cached function configs when the device's locale or time zone changes, so they are
 * read again for the new settings.
 */
class ConfigChangeListener extends BroadcastReceiver {
    private final FunctionConfigManager manager;

    ConfigChangeListener(Context context, FunctionConfigManager manager) {
        this.manager = manager;
        if (context != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            context.getApplicationContext().registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.getConfigCache().clear();
    }
}
