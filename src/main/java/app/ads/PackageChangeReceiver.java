package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.download.ipc.RatingStoreResolver;
import app.download.ipc.StringCrypto;

public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (StringCrypto.decryptString("").equals(action)) {
            if (intent.getData() == null) {
                return;
            }
            String packageName = intent.getData().getEncodedSchemeSpecificPart();
            String cachedPackage = RatingStoreResolver.getCachedPackage();
            if (cachedPackage != null && TextUtils.equals(packageName, cachedPackage)) {
                RatingStoreResolver.clearCachedPackage();
            }
        }
    }
}
