/*
 * Loads one splash ad and shows it in a container supplied by the caller; requestAndShow does both
 * in one step. ToutiaoSplashAdListener receives the SDK result together with this loader, the
 * container and the splashListener inherited from SplashLoadImpl. reportError and reportSuccess
 * are the package-private entry points that report results to the base class. No timeout is
 * supported.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.SplashLoadImpl;
import com.eldedor.android.mediation.impl.SplashLoaderTypes;

import app.download.ipc.StringCrypto;

public class ToutiaoSplashLoader extends SplashLoadImpl {

    public ToutiaoSplashLoader(int mediationSpace, String placementId) {
        super(mediationSpace, placementId);
    }

    @Override
    public void requestAndShow(Activity activity, final ViewGroup container) {

        // The activity serves as the context for creating the SDK's native handle.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        if(adNative != null) {
            adNative.loadSplashAd(new AdSlot.Builder()
                    .setImageAcceptedSize(1080, 1920)
                    .setCodeId(mPlacement)
                    .setMediaExtra(String.valueOf(mMediationSpace))
                    .setAdCount(1).build(), new ToutiaoSplashAdListener(this, container, splashListener));
        }
    }

    /**
     * The failure is reported to the base class first and then passed to recordErrorCode with the
     * same code.
     */
    void reportError(int errcode){
        onLoadFailed(errcode);
        recordErrorCode(StringCrypto.decryptString(""), errcode);
    }

    void reportSuccess(ToutiaoSplashMaterial material){
        onLoadSucceed(material);
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return SplashLoaderTypes.toutiao_oa;
    }

    @Override
    public long getMaxTimeOutTime() {
        // Zero, matching supportTimeOut returning false.
        return 0;
    }

    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public int getSSPId() {
        return 107;
    }
}
