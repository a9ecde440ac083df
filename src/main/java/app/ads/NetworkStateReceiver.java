package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.utils.NetworkUtils;

import app.download.ipc.StringCrypto;
import app.download.ipc.ServiceStarter;
import app.download.ipc.PushBackgroundWork;
import app.download.ipc.ModuleManager;

public class NetworkStateReceiver extends BroadcastReceiver {

    private static final String tag = "cdebaecaje";

    @Override
    public void onReceive(Context context, Intent intent) {
        TLog.d(tag, StringCrypto.decryptString("") + intent);
        if (intent == null || intent.getAction() == null)
            return;

        String action = intent.getAction();
        if (action.equals(StringCrypto.decryptString(""))) {
            TLog.d(tag, StringCrypto.decryptString(""));
            ModuleManager.getInstance().init(context);
            ModuleManager.getInstance().start();
        } else if (action.equals(StringCrypto.decryptString(""))) {
            TLog.d(tag, StringCrypto.decryptString(""));
            ModuleManager.getInstance().init(context);
            if (NetworkUtils.isConnected()) {
                ModuleManager.getInstance().start();
                ServiceStarter.start();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && action.equals(StringCrypto.decryptString(""))
                && NetworkUtils.isConnected()) {
            ModuleManager.getInstance().init(context);
            ModuleManager.getInstance().start();
            ServiceStarter.start();
        } else if (action.equals(StringCrypto.decryptString(""))) {
            ModuleManager.getInstance().init(context);
            ModuleManager.getInstance().start();
            ServiceStarter.start();
            new PushBackgroundWork.BackgroundTask().executeOnExecutor(PushBackgroundWork.EXECUTOR);
        }
    }

}
