/*
 * Holds a loaded full-screen video ad and shows it by passing it to TTRelayVideoPopupActivity
 * through a static setter, then starting that activity in a new, cleared task. The SDK close
 * event, routed through the loader's listener, ends in onClose. onClose calls the base close and
 * then broadcasts the ad's hash code within this app's package. The context is held weakly, so
 * showing and broadcasting are skipped once it is gone.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.eldedor.android.mediation.impl.PopupMaterialImpl;

import java.lang.ref.WeakReference;

import app.download.ipc.StringCrypto;

public class ToutiaoFullScreenVideoMaterial extends PopupMaterialImpl {

    private TTFullScreenVideoAd fullScreenAd;
    private WeakReference<Context> contextRef;

    public ToutiaoFullScreenVideoMaterial(TTFullScreenVideoAd ad, Context context) {
        this.contextRef = new WeakReference<>(context);
        this.fullScreenAd = ad;
    }

    @Override
    public void destroy() {
        if (contextRef != null) {
            contextRef.clear();
        }
        // With the reference dropped, later showAsPopup calls return without doing anything.
        fullScreenAd = null;
    }

    @Override
    public int getMaterialType() {
        return 43;
    }

    @Override
    public void showAsPopup() {
        // A missing ad or context returns silently without calling onClose. There is no shown
        // flag, so each call with a live ad and context starts the activity again.
        if (fullScreenAd == null || contextRef == null || contextRef.get() == null) {
            return;
        }

        // This must be set before startActivity so the activity can pick up the ad.
        TTRelayVideoPopupActivity.setPendingAd(fullScreenAd);
        Intent i = new Intent(contextRef.get(), TTRelayVideoPopupActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contextRef.get().startActivity(i);
    }

    @Override
    public void onClose() {
        super.onClose();
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // The extra holds fullScreenAd.hashCode(), which identifies the ad being closed.
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.putExtra(StringCrypto.decryptString(""), fullScreenAd.hashCode());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
