/*
 * Wraps a rendered express interstitial ad and shows it by passing the ad to TTRelayPopupActivity
 * through a static setter, then starting that activity in a fresh task. The context is held
 * weakly, so showing and the close broadcast are skipped once the context has been collected. A
 * shown flag allows a single launch. A repeat call, or a call with no ad or no context, goes
 * straight to onClose.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.eldedor.android.mediation.impl.PopupMaterialImpl;

import java.lang.ref.WeakReference;

import app.download.ipc.StringCrypto;

public class ToutiaoExpressPopupMaterial extends PopupMaterialImpl {

    private TTNativeExpressAd expressAd;
    private WeakReference<Context> contextRef;

    /**
     * Set after the first launch so the same material never starts the activity twice.
     */
    private boolean shown = false;

    ToutiaoExpressPopupMaterial(TTNativeExpressAd expressAd, Context context) {
        this.contextRef = new WeakReference<>(context);
        this.expressAd = expressAd;
    }

    @Override
    public void destroy() {
        if (contextRef != null) {
            contextRef.clear();
        }

        if(expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public int getMaterialType() {
        return 42;
    }

    @Override
    public void showAsPopup() {
        Context context = contextRef.get();
        // Reporting close here lets the caller treat an ad that cannot be shown as finished.
        if (expressAd == null || context == null || shown) {
            onClose();
            return;
        }
        // This must be set before startActivity so the activity finds the ad when it starts.
        TTRelayPopupActivity.setPendingAd(expressAd);
        Intent i = new Intent(context, TTRelayPopupActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        shown = true;
    }

    @Override
    public void onClose() {
        super.onClose();

        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.putExtra(StringCrypto.decryptString(""), expressAd.hashCode());
        // Restricting the broadcast to this app's package keeps it from being delivered to other
        // apps.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
