/*
 * Wraps a loaded interstitial ad as a popup material. showAsPopup hands the ad and this material
 * to a relay activity. onClose broadcasts the ad's hash within the app's own package so that
 * activity can finish itself. The hash is taken at construction, so it is still available after
 * destroy has cleared the ad.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.content.Context;
import android.content.Intent;

import com.eldedor.android.mediation.impl.PopupMaterialImpl;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import app.download.ipc.StringCrypto;

public class InterstitialMaterial extends PopupMaterialImpl {
    private UnifiedInterstitialAD ad;
    private Context context;
    /**
     * Captured once in the constructor; stays zero when the ad is null.
     */
    private int adHash;

    public InterstitialMaterial(Context context, UnifiedInterstitialAD ad) {
        this.ad = ad;
        this.context = context;
        if (this.ad != null) {
            adHash = this.ad.hashCode();
        }
    }

    @Override
    public void showAsPopup() {
        if (ad != null) {
            // Nothing is shown after destroy has cleared the ad.
            TencentRelayPopupActivity.start(context, ad, this);
        }
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    /**
     * Broadcasts the ad's hash so the relay popup activity showing this ad can finish itself.
     */
    @Override
    public void onClose() {
        super.onClose();
        Intent closeIntent = new Intent(StringCrypto.decryptString(""));
        closeIntent.putExtra(StringCrypto.decryptString(""), adHash);
        // Limiting the intent to this app's package delivers the close signal only to this app's
        // receivers.
        closeIntent.setPackage(context.getPackageName());
        context.sendBroadcast(closeIntent);
    }

    @Override
    public int getMaterialType() {
        return 53;
    }
}
