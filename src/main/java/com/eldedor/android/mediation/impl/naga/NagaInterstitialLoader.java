/*
 * Requests one interstitial ad for the configured placement and reports the result through the
 * inherited onLoadSucceed or onLoadFailed callbacks. A loaded ad is wrapped in
 * NagaInterstitialMaterial, which later shows it as a popup and reports its events. The loader
 * declares no timeout support, so the request ends when the SDK calls back.
 */
package com.eldedor.android.mediation.impl.naga;

import android.content.Context;

import com.daltedex.ads.naga.InterstitialAd;
import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.PopupLoaderTypes;

import app.download.ipc.StringCrypto;

public class NagaInterstitialLoader extends LoadImpl {
    public NagaInterstitialLoader(int sspId, String placement) {
        super(sspId, placement);
    }

    @Override
    public void requestMediation(Context context, int count) {
        NagaAdLoader adLoader = NagaAds.createAdLoader(context);
        // The slot is built from mPlacement, the placement given to the constructor, and the
        // listener yields at most one ad per request.
        adLoader.loadInterstitialAd(new NagaAdSlot.Builder().placementId(mPlacement).build(), new NagaAdLoader.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded(InterstitialAd interstitialAd) {
                // A null ad counts as a failure and uses the one-argument onLoadFailed, so it
                // carries no SDK error code, unlike the onError path below.
                if (interstitialAd != null) {
                    onLoadSucceed(new NagaInterstitialMaterial(interstitialAd));
                } else {
                    onLoadFailed(StringCrypto.decrypt(""));
                }
            }

            @Override
            public void onInterstitialAdCached() {

            }

            @Override
            public void onError(int i, String s) {
                // SDK errors keep their numeric code and message unchanged.
                onLoadFailed(i, s);
            }
        });
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return PopupLoaderTypes.naga_interstitial;
    }

    @Override
    public int getSSPId() {
        return 118;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    /**
     * Timeouts are declared unsupported and getMaxTimeOutTime returns 0, so onTimeOut has nothing
     * to do.
     */
    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public void onTimeOut() {

    }
}
