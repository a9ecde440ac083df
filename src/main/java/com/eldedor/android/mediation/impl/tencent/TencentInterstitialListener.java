/*
 * Relays interstitial SDK events for one request. onADReceive wraps the task's context and ad in
 * an InterstitialMaterial and reports it to the loader. Later exposure, click and close events go
 * to that material. onNoAD reports the failure and records the code. The material stays null until
 * an ad is received, which is why each event handler checks it.
 */
package com.eldedor.android.mediation.impl.tencent;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import app.download.ipc.StringCrypto;

class TencentInterstitialListener implements UnifiedInterstitialADListener {
    final TencentInterstitialShowTask task;
    InterstitialMaterial material;

    TencentInterstitialListener(TencentInterstitialShowTask task) {
        this.task = task;
    }

    @Override
    public void onADReceive() {
        // task.ad is assigned before loading starts, so the SDK ad is available here.
        material = new InterstitialMaterial(task.context, task.ad);
        task.loader.onLoadSucceed(material);
    }

    @Override
    public void onADExposure() {
        if (material != null) {
            material.onSSPShown();
        }
    }

    @Override
    public void onADClicked() {
        if (material != null) {
            material.onClick();
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        if (material != null) {
            material.onClose();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        task.loader.onLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
        task.loader.recordErrorCode(StringCrypto.decryptString(""), adError.getErrorCode());
    }

    @Override
    public void onADOpened() {

    }
}
