/*
 * Starts a splash request for an activity and container. NagaSplashListenerAdapter reports the
 * result back through three package-private notify methods, which forward to the inherited
 * onLoadFailed and onLoadSucceed. Loading and showing happen in a single call, because the adapter
 * adds the ad view to the container as soon as it loads. No timeout is supported.
 */
package com.eldedor.android.mediation.impl.naga;

import android.app.Activity;
import android.view.ViewGroup;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.impl.SplashLoadImpl;
import com.eldedor.android.mediation.impl.SplashLoaderTypes;

import app.download.ipc.StringCrypto;

public class NagaSplashLoader extends SplashLoadImpl {
    public NagaSplashLoader(int sspId, String placement) {
        super(sspId, placement);
    }

    @Override
    public void requestAndShow(Activity activity, ViewGroup parent) {
        NagaAdLoader adLoader = NagaAds.createAdLoader(activity);
        // splashListener is read when the request starts; if it is null, the adapter keeps no
        // listener and only the material sees events.
        adLoader.loadSplashAd(new NagaAdSlot.Builder().placementId(mPlacement).build(), new NagaSplashListenerAdapter(this, parent, splashListener));
    }

    void notifyLoadFailed(int code, String reason) {
        onLoadFailed(code, reason);
    }

    void notifyNoAd() {
        // Called when the SDK reports a load with a null ad; the failure carries no SDK code.
        onLoadFailed(StringCrypto.decrypt(""));
    }

    void notifyLoadSucceed(MaterialImpl material) {
        onLoadSucceed(material);
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return SplashLoaderTypes.naga_splash;
    }

    @Override
    public int getSSPId() {
        return 118;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public void onTimeOut() {
    }
}
