package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.ipc.AppContext;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.MaterialController;

public class StatsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            AppContext.setActionCallback((MaterialController.Callback) null);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
