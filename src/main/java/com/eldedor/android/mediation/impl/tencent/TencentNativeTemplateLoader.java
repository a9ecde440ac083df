/*
 * Loads one Tencent native express (template) ad. Once TencentSdkManager supplies an Activity, a
 * NativeExpressAD sized to full width and automatic height is created for the configured app and
 * placement. The first returned NativeExpressADView becomes a TencentExpressMaterial passed to
 * onLoadSucceed, and the listener keeps that material to forward exposure, click and close events
 * to it. An empty result fails with code 1000, while onNoAD forwards the SDK's code and message
 * and records the code. Timeouts are not supported and the reported SSP id is 101.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.app.Activity;
import android.content.Context;

import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.TemplateLoaderTypes;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.download.ipc.StringCrypto;

public class TencentNativeTemplateLoader extends LoadImpl {
    private String appId;

    public TencentNativeTemplateLoader(String appId, int sspId, String adPlacement) {
        super(sspId, adPlacement);
        this.appId = appId;
    }

    @Override
    public void requestMediation(final Context context, int requestCount) {
        // NativeExpressAD is built from an Activity, so the request waits until the SDK manager
        // hands one to onReady.
        TencentSdkManager.getInstance().requestActivity(context, new TencentSdkManager.SdkInitCallback() {
            @Override
            public void onReady(Activity activity) {
                // FULL_WIDTH with AUTO_HEIGHT lets the SDK size the template view to the available
                // width and to its own content height.
                NativeExpressAD adObj = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), appId, mPlacement,
                        new NativeExpressAD.NativeExpressADListener() {
                            // Assigned in onADLoaded; the exposure, click and close callbacks all
                            // use it, so they rely on onADLoaded having run first.
                            private TencentExpressMaterial material;
                            
                            @Override
                            public void onADLoaded(List<NativeExpressADView> list) {
                                if (list == null || list.size() == 0) {
                                    onLoadFailed(1000);
                                    return;
                                }
                                // Only the first view is wrapped; further views in the list are
                                // not used.
                                NativeExpressADView expressADView = list.get(0);
                                material = new TencentExpressMaterial(expressADView);
                                TencentNativeTemplateLoader.this.onLoadSucceed(material);
                            }

                            // The material is handed over when the view list arrives; render
                            // success or failure is not tracked.
                            @Override
                            public void onRenderFail(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onADExposure(NativeExpressADView nativeExpressADView) {
                                material.onSSPShown();
                            }

                            @Override
                            public void onADClicked(NativeExpressADView nativeExpressADView) {
                                material.onClick();
                            }

                            @Override
                            public void onADClosed(NativeExpressADView nativeExpressADView) {
                                material.onClose();
                            }

                            @Override
                            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                            }

                            @Override
                            public void onNoAD(AdError adError) {
                                // Failure is reported with the SDK's code and message first, then
                                // the same code goes to recordErrorCode.
                                TencentNativeTemplateLoader.this.onLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
                                recordErrorCode(StringCrypto.decrypt(""), adError.getErrorCode());
                            }
                });
                adObj.loadAD(1);
            }
        });

    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        // Uses TemplateLoaderTypes rather than the BuiltinLoaderTypes used by the other Tencent
        // loaders.
        return TemplateLoaderTypes.tencent_native_template;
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
