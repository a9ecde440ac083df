/*
 * Wraps a loaded interstitial so the mediation layer can show it as a popup and learn of exposure,
 * clicks and dismissal. The constructor registers the SDK listener at once, so onSSPShown, onClick
 * and onClose fire from the first show onward.
 */
package com.eldedor.android.mediation.impl.naga;

import android.app.Activity;

import com.daltedex.ads.naga.InterstitialAd;
import com.eldedor.android.mediation.impl.MediationInitializer;
import com.eldedor.android.mediation.impl.PopupMaterialImpl;

class NagaInterstitialMaterial extends PopupMaterialImpl {
    private InterstitialAd interstitialAd;

    NagaInterstitialMaterial(InterstitialAd ad) {
        interstitialAd = ad;
        interstitialAd.setAdListener(new InterstitialAd.AdListener() {
            @Override
            public void onAdExposed() {
                onSSPShown();
            }

            @Override
            public void onAdClicked() {
                onClick();
            }

            @Override
            public void onAdDismiss() {
                onClose();
            }
        });
    }

    @Override
    public void showAsPopup() {
        // Shows only on the activity held by MediationInitializer.mRecentActivity. If that holder
        // is null or its get() returns null, onClose is called at once, so the caller still gets a
        // close event.
        if (MediationInitializer.mRecentActivity != null) {
            Activity activity = MediationInitializer.mRecentActivity.get();
            if (activity != null) {
                interstitialAd.show(activity);
                return;
            }
        }
        onClose();// notify close if cannot display
    }

    @Override
    public void destroy() {
    }

    @Override
    public int getMaterialType() {
        return 70;
    }
}
