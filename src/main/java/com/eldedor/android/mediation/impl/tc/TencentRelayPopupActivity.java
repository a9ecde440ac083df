/*
 * Shows a UnifiedInterstitialAD from its own Activity so the show can start from any Context.
 * launch parks the ad and listener in static fields and starts this activity in a new task;
 * onCreate then takes them, clears the statics and calls show. A receiver registered for
 * closeAction stays active from onCreate until onDestroy, which also destroys the ad. A second
 * launch before onCreate runs overwrites the parked pair.
 */
package com.eldedor.android.mediation.impl.tc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.download.ipc.ExceptionLogger;
import app.download.ipc.StringDecoder;

public class TencentRelayPopupActivity extends Activity {

    /**
     * Hand-off slots between launch and onCreate. onCreate clears them as soon as it reads them,
     * so the statics do not keep the ad alive.
     */
    private static UnifiedInterstitialAD pendingAd;
    private static TencentRelayListener pendingListener;
    public static final String closeAction = StringDecoder.decode("");
    public static final String showAction = StringDecoder.decode("");

    UnifiedInterstitialAD ad;
    private TencentRelayListener listener;
    private BroadcastReceiver receiver = new TencentRelayPopupReceiver(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(closeAction);
        registerReceiver(receiver, filter);
        ad = pendingAd;
        listener = pendingListener;
        pendingAd = null;
        pendingListener = null;
        try {
            ad.show(this);
            // On success the listener is dropped here, so this class calls onClose only when show
            // throws.
            listener = null;
        } catch (Exception e) {
            ExceptionLogger.log(e);
            // A null parked ad makes show throw a NullPointerException, which is also caught here.
            // A launch without an ad therefore ends in finish and onClose.
            finish();
            if (null != listener) {
                listener.onClose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != ad) {
            ad.destroy();
            ad = null;
        }
        if (null != listener) {
            listener = null;
        }
        // Matches the registration in onCreate; each instance registers and unregisters once.
        unregisterReceiver(receiver);
    }

    public static void launch(Context context, UnifiedInterstitialAD ad, TencentRelayListener listener) {
        pendingAd = ad;
        pendingListener = listener;
        Intent i = new Intent(context, TencentRelayPopupActivity.class);
        // Needed because context may be a non-Activity context, such as the application context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

}
