/*
 * Relays rewarded-video SDK events. onADLoad wraps the task's ad in a RewardVideoMaterial and
 * reports success. Exposure, reward, click and close events are forwarded to that material.
 * onError reports the failure and records the code. The rewarded flag links onReward to onADClose,
 * so a close without an earlier reward is reported as skipped.
 */
package com.eldedor.android.mediation.impl.tencent;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import app.download.ipc.StringCrypto;

class TencentRewardVideoListener implements RewardVideoADListener {
    final RewardVideoLoadTask task;
    RewardVideoMaterial material;
    /**
     * One-way flag: set in onReward, never reset, and read in onADClose.
     */
    boolean rewarded;

    TencentRewardVideoListener(RewardVideoLoadTask task) {
        this.task = task;
        this.rewarded = false;
    }

    @Override
    public void onADLoad() {
        material = new RewardVideoMaterial(task.ad);
        task.loader.onLoadSucceed(material);
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADExpose() {
        material.onSSPShown();
    }

    @Override
    public void onReward() {
        rewarded = true;
        material.onRewarded();
    }

    @Override
    public void onADClick() {
        material.onClick();
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {
        // For example, closing before any reward callback gives onRewardSkipped then onClose;
        // after a reward, only onClose runs.
        if (!rewarded) {
            material.onRewardSkipped();
        }
        material.onClose();
    }

    @Override
    public void onError(AdError adError) {
        task.loader.onLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
        task.loader.recordErrorCode(StringCrypto.decryptString(""), adError.getErrorCode());
    }
}
