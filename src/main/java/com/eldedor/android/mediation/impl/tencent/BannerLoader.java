/*
 * Loads one banner ad for a mediation slot. requestMediation waits for the shared SDK manager to
 * hand back an Activity, then builds a UnifiedBannerView on that activity and starts the load. The
 * view's listener forwards SDK events to this loader and to a BannerMaterial. A received ad is
 * wrapped and reported as a success, and exposure, close and click go to that material. A missing
 * ad reports the SDK code and message, then records the code. Callbacks use the main looper, and
 * no timeout is supported.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.TemplateLoaderTypes;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.download.ipc.StringCrypto;

public class BannerLoader extends LoadImpl {
    private String appId;

    public BannerLoader(String appId, int mediationSpace, String placementId, StripSize stripSize) {
        super(mediationSpace, placementId);
        this.appId = appId;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public void requestMediation(final Context context, int count) {
        // Loading is deferred until the SDK manager's callback supplies an Activity, which the
        // banner view needs as its host.
        TencentSdkManager.getInstance().init(context, new TencentSdkManager.SdkInitCallback() {
            // Held in the callback so the listener below can wrap this same view when the ad
            // arrives.
            private UnifiedBannerView bannerView;
            @Override
            public void onSdkReady(Activity activity) {
                bannerView = new UnifiedBannerView(activity, appId, mPlacement, new UnifiedBannerADListener() {
                    // Created in onADReceive and reused by the exposure, close and click handlers
                    // that follow.
                    BannerMaterial material;
                    @Override
                    public void onNoAD(AdError adError) {
                        BannerLoader.this.onLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
                        // After the failure is reported, the SDK error code is also recorded under
                        // a key string.
                        BannerLoader.this.recordErrorCode(StringCrypto.decryptString(""), adError.getErrorCode());
                    }

                    @Override
                    public void onADReceive() {
                        material = new BannerMaterial(bannerView);
                        BannerLoader.this.onLoadSucceed(material);
                    }

                    @Override
                    public void onADExposure() {
                        material.onSSPShown();
                    }

                    @Override
                    public void onADClosed() {
                        material.onClose();
                    }

                    @Override
                    public void onADClicked() {
                        material.onClick();
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADOpenOverlay() {

                    }

                    @Override
                    public void onADCloseOverlay() {

                    }
                });
                // Starts the request; every result arrives through the listener passed to the
                // constructor above.
                bannerView.loadAD();
            }
        });
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return TemplateLoaderTypes.tencent_banner;
    }

    @Override
    public Looper getLooper() {
        return Looper.getMainLooper();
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
        // Same SSP id as the other loaders in this package.
        return 101;
    }
}
