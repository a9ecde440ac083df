package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import app.download.ipc.EventTracker3;
import app.download.ipc.NetworkUtil;
import app.download.ipc.PreferenceStore2;
import app.download.ipc.StringCrypto;

public class NetworkStatsReceiver extends BroadcastReceiver {
    private static final String KEY_DURATION = StringCrypto.decryptString("");
    private static final String KEY_FLAG = StringCrypto.decryptString("");
    private static final String KEY_TIMESTAMP = StringCrypto.decryptString("");
    private static final String KEY_STATE_NAME = StringCrypto.decryptString("");
    private static final String KEY_NET_TYPE = StringCrypto.decryptString("");
    private static final String KEY_TIMEZONE_OFFSET = StringCrypto.decryptString("");

    private static final String EVENT_CATEGORY = StringCrypto.decryptString("");
    private static final String EVENT_NAME = StringCrypto.decryptString("");
    private static int lastState = -1;

    private String stateName = "";
    private String networkName = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!EventTracker3.isInitialized()) {
            return;
        }
        if (EventTracker3.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + EventTracker3.config);
        }
        int type = NetworkUtil.getNetworkType(EventTracker3.config.getContext());
        // only report when the network type changes
        if (type == lastState) {
            return;
        }

        lastState = type;

        switch (lastState) {
            case 1:
                stateName = StringCrypto.decryptString("");
                if (PreferenceStore2.getInstance().getSdkLong(KEY_FLAG) == 0) {
                    EventTracker3.getStore().flush();
                }
                break;
            case 2:
                stateName = StringCrypto.decryptString("");
                break;
            case 3:
                stateName = StringCrypto.decryptString("");
                break;
            case 4:
                stateName = StringCrypto.decryptString("");
                if (PreferenceStore2.getInstance().getSdkLong(KEY_FLAG) == 0) {
                    EventTracker3.getStore().flush();
                }
                break;
            default:
                stateName = StringCrypto.decryptString("");
                break;
        }

        Map<String, Object> datas = new HashMap<>();
        if (lastState == 1) {
            networkName = NetworkUtil.getWifiExtraInfo(EventTracker3.config.getContext());
            try {
                datas.put(KEY_NET_TYPE, networkName);
            } catch (Exception e) {
            }
        }

        try {
            datas.put(KEY_STATE_NAME, stateName);
        } catch (Exception e) {
        }

        long time = System.currentTimeMillis();
        try {
            datas.put(KEY_TIMESTAMP, time);
            datas.put(KEY_TIMEZONE_OFFSET, TimeZone.getDefault().getRawOffset());
        } catch (Exception e) {
        }

        long duration = -1L;
        boolean isSave = PreferenceStore2.getInstance().getSdkLong(KEY_FLAG) == 1;
        if (isSave) {
            duration = time + PreferenceStore2.getInstance().getSdkKeyLong(KEY_DURATION);
        }
        try {
            datas.put(KEY_DURATION, isSave ? duration : -1L);
        } catch (Exception e) {
        }

        EventTracker3.track(EVENT_CATEGORY, EVENT_NAME, datas.toString());
    }
}
