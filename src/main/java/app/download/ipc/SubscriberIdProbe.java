package app.download.ipc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

class SubscriberIdProbe implements Probe {
    private Context context;

    SubscriberIdProbe(Context context) {
        this.context = context;
    }

    @SuppressLint("HardwareIds")
    @Override
    public boolean check() throws Throwable {
        TelephonyManager telephonyManager

                = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));

        return !TextUtils.isEmpty(telephonyManager.getSubscriberId());
    }
}
