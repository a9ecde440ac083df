package com.eldedor.android.mediation.impl.tc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Closes the relay screen when its ad broadcasts the close action.
 */
class TencentRelayPopupReceiver extends BroadcastReceiver {
    private final WeakReference<Activity> activityRef;

    TencentRelayPopupReceiver(TencentRelayPopupActivity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = activityRef.get();
        if (activity != null && intent != null && TencentRelayPopupActivity.closeAction.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
