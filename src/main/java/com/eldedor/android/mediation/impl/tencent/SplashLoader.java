/*
 * Loads and shows a splash ad in one step. requestAndShow constructs the SDK splash ad inside the
 * given container. The ad's listener reports load success and failure to the base loader and
 * mirrors present, click and dismiss events to the optional splashListener. It also records shown
 * and click events on a single SplashMaterial. Callbacks use the main looper, and no timeout is
 * supported.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.SplashLoadImpl;
import com.eldedor.android.mediation.impl.SplashLoaderTypes;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.download.ipc.StringCrypto;

public class SplashLoader extends SplashLoadImpl {
    private String appId;

    public SplashLoader(String appId, int mediationSpace, String placementId) {
        super(mediationSpace, placementId);
        this.appId = appId;
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return SplashLoaderTypes.tencent_oa;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void requestAndShow(Activity activity, ViewGroup container) {
        // One material per request, created up front so every listener callback below refers to
        // the same instance.
        SplashMaterial mat = new SplashMaterial();
        // The created ad object is not stored; all later state flows through this listener.
        new SplashAD(activity, container, appId, mPlacement, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // splashListener may be null, so each forward to it is guarded.
                if (SplashLoader.this.splashListener != null) {
                    SplashLoader.this.splashListener.onSkipOrFinish();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK code and message are reported first, then the code is recorded under a
                // key string.
                onLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
                recordErrorCode(StringCrypto.decryptString(""), adError.getErrorCode());
            }

            @Override
            public void onADPresent() {
                // Success goes to the base loader before the presentation listener runs and before
                // the material is marked shown.
                onLoadSucceed(mat);
                if (SplashLoader.this.splashListener != null) {
                    SplashLoader.this.splashListener.onPresent();
                }
                mat.onSSPShown();
            }

            @Override
            public void onADClicked() {
                if (SplashLoader.this.splashListener != null) {
                    SplashLoader.this.splashListener.onClick();
                }
                // Runs after the external listener, so the material click follows the host's click
                // handling.
                mat.onClick();
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {

            }
        });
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
        return 101;
    }
}
