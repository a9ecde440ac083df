/*
 * Requests an interstitial ad. Once the shared SDK manager is ready, a TencentInterstitialShowTask
 * builds and loads the ad, and its listener reports success or failure back to this loader. The
 * task reads appId and the placement from here, so appId stays package-visible. No timeout is
 * supported.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.content.Context;

import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.PopupLoaderTypes;

public class InterstitialLoader extends LoadImpl {
    String appId;
    public InterstitialLoader(String appId, int mSpace, String placementId) {
        super(mSpace, placementId);
        this.appId = appId;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public void requestMediation(final Context context, int count) {
        // The caller's context goes into the task so the resulting material can later start the
        // popup and send its close broadcast.
        TencentSdkManager.getInstance().init(context, new TencentInterstitialShowTask(this, context));
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return PopupLoaderTypes.tencent_interstitial;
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
