/*
 * Loads one Tencent native media ad directly with the given Context, without waiting for an
 * Activity. The listener keeps the TencentNativeMaterial it builds from the first result and
 * forwards later SDK events to it: video loaded to bindVideo, clicks to onClick, exposure to
 * onSSPShown. An empty list or a null first item fails the load. onNoAD forwards the SDK error and
 * records its code, and the reported SSP id is 101.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.content.Context;

import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.BuiltinLoaderTypes;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.download.ipc.StringCrypto;

public class TencentNativeLoader extends LoadImpl {
    private String appId;

    public TencentNativeLoader(String appId, int sspId, String adPlacement) {
        super(sspId, adPlacement);
        this.appId = appId;
    }

    @Override
    public void requestMediation(final Context context, int requestCount) {
        NativeMediaAD adObj = new NativeMediaAD(context, appId, mPlacement,
                new NativeMediaAD.NativeMediaADListener() {
                    // Set only in onADLoaded; the video, click and exposure callbacks use it, so
                    // they depend on onADLoaded having run first.
                    private TencentNativeMaterial material;
                    @Override
                    public void onADLoaded(List<NativeMediaADData> list) {
                        if (list == null || list.size() == 0) {
                            onLoadFailed(StringCrypto.decrypt(""));
                            return;
                        }
                        NativeMediaADData adData = list.get(0);
                        // A list whose first element is null is treated like an empty list.
                        if (adData == null) {
                            onLoadFailed(StringCrypto.decrypt(""));
                            return;
                        }
                        // Kept on the listener so later callbacks reach the same material that was
                        // handed to onLoadSucceed.
                        material = new TencentNativeMaterial(context, adData);
                        TencentNativeLoader.this.onLoadSucceed(material);
                    }

                    @Override
                    public void onADVideoLoaded(NativeMediaADData nativeMediaADData) {
                        // bindVideo swaps this item in as the material's adData and plays it, but
                        // only if a MediaView was found in wrapMaterialView.
                        material.bindVideo(nativeMediaADData);
                    }

                    @Override
                    public void onADClicked(NativeMediaADData nativeMediaADData) {
                        material.onClick();
                    }

                    @Override
                    public void onADError(NativeMediaADData nativeMediaADData, AdError adError) {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // Reports failure with the SDK's code and message, then passes the same
                        // code to recordErrorCode.
                        TencentNativeLoader.this.onLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
                        recordErrorCode(StringCrypto.decrypt(""), adError.getErrorCode());
                    }

                    @Override
                    public void onADExposure(NativeMediaADData nativeMediaADData) {
                        material.onSSPShown();
                    }

                    @Override
                    public void onADStatusChanged(NativeMediaADData nativeMediaADData) {

                    }
                });
        adObj.loadAD(1);
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return BuiltinLoaderTypes.tencent_native;
    }

    @Override
    public void onTimeOut() {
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
    public int getSSPId() {
        return 101;
    }
}
