/*
 * Mediation loader for rewarded video. requestMediation hands a RewardVideoLoadTask to the SDK
 * manager, and that task's listener calls onLoadSucceed or onLoadFailed back here. Callbacks use
 * the main looper, and no timeout is supported.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.content.Context;
import android.os.Looper;

import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.RewardVideoLoaderTypes;

public class RewardVideoLoader extends LoadImpl {
    /**
     * Package-visible so the load task can pass it to the ad constructor.
     */
    String appId;
    public RewardVideoLoader(String appId, int mediationSpace, String placementId) {
        super(mediationSpace, placementId);
        this.appId = appId;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public void requestMediation(final Context context, int count) {
        // Each request gets a new task, so each load has its own ad and listener state.
        TencentSdkManager.getInstance().init(context, new RewardVideoLoadTask(this));
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return RewardVideoLoaderTypes.tencent;
    }

    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public int getSSPId() {
        return 101;
    }
}
