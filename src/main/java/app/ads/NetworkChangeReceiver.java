package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.download.ipc.AppContext;
import app.download.ipc.ActivationChecker;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static void register(final Context context) {
        NetworkChangeReceiver r = new NetworkChangeReceiver();

        IntentFilter f = new IntentFilter();
        f.addAction(StringCrypto.decryptString(""));

        try {
            context.registerReceiver(r, f);
            AppContext.log(StringCrypto.decryptString(""));
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    StringCrypto.decryptString(""));
            if (connectivityManager == null) {
                return;
            }

            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            if (ni == null || !ni.isAvailable()) {
                return;
            }

            AppContext.log(StringCrypto.decryptString("") + intent.getAction());
            final boolean checkToken = ActivationChecker.checkToken(context);
            AppContext.log(StringCrypto.decryptString("") + checkToken);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
