package com.solberix.tracker.menstrual.cycle.cherry.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import app.download.ipc.Flag;
import app.download.ipc.NetworkUtils3;

/**
 * Turns connectivity broadcasts into a {@link Flag} event (enabled = connected) on the app's event bus.
 */
public class NetworkConnectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new Flag(NetworkUtils3.isNetworkAvailable(context)));
    }
}
