package com.eldedor.android.mediation.impl.tt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Closes the relay screen when its ad broadcasts the close action.
 */
class TTRelayReceiver extends BroadcastReceiver {
    private final WeakReference<Activity> activityRef;

    TTRelayReceiver(TTRelayPopupActivity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = activityRef.get();
        if (activity != null && intent != null && TTRelayPopupActivity.closeAction.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
