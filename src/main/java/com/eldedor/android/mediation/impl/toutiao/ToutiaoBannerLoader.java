/*
 * Requests an express banner ad from the SDK for a placement and sizes the request from the chosen
 * strip size. Results come back through ToutiaoBannerAdListener, which calls the onLoad overrides
 * here, and those only forward to LoadImpl. Timeouts are supported: onTimeOut clears the
 * listener's loader reference so later SDK callbacks are ignored. Each requestMediation call
 * replaces the listener field, so a timeout can cut off only the latest request.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.impl.TemplateLoaderTypes;

import app.download.id.ipc.R;

public class ToutiaoBannerLoader extends LoadImpl {

    private StripSize size;
    private ToutiaoBannerAdListener listener;

    public ToutiaoBannerLoader(int mediationSpace, String placementId, StripSize size) {
        super(mediationSpace, placementId);
        // A null size falls back to 320x50, so size is never null by the time requestMediation
        // reads it.
        this.size = size == null ? StripSize.STRIP_320x50 : size;
    }

    @Override
    public void onLoadFailed(String errcode) {
        super.onLoadFailed(errcode);
    }

    @Override
    public void onLoadFailed(int sspErrCode, String sspErrMsg) {
        super.onLoadFailed(sspErrCode, sspErrMsg);
    }

    @Override
    public void onLoadSucceed(MaterialImpl material) {
        super.onLoadSucceed(material);
    }

    /**
     * requestCount is not passed to the SDK, and the banner slot never sets an ad count.
     */
    @Override
    public void requestMediation(Context context, int requestCount) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // width and height go to setExpressViewAcceptedSize, while sdkWidth and sdkHeight are
        // pixel sizes read from dimension resources for setImageAcceptedSize.
        int width = 320;
        int height = 50;
        int sdkWidth;
        int sdkHeight;

        // 320x50 maps to the banner dimensions and 300x250 to the square dimensions. Any other
        // strip size keeps a 320 by 50 express view and uses the banner dimensions. For example,
        // STRIP_300x250 requests an express view of 300 by 250.
        if (StripSize.STRIP_320x50.equals(size)) {
            height = 50;
            width = 320;
            sdkWidth = context.getResources().getDimensionPixelSize(R.dimen.mediation_banner_width);
            sdkHeight = context.getResources().getDimensionPixelSize(R.dimen.mediation_banner_height);
        } else if(StripSize.STRIP_300x250.equals(size)){
            height = 250;
            width = 300;
            sdkWidth = context.getResources().getDimensionPixelSize(R.dimen.mediation_square_width);
            sdkHeight = context.getResources().getDimensionPixelSize(R.dimen.mediation_square_height);
        } else{
            sdkWidth = context.getResources().getDimensionPixelSize(R.dimen.mediation_banner_width);
            sdkHeight = context.getResources().getDimensionPixelSize(R.dimen.mediation_banner_height);
        }
        // When createAdNative returns null, nothing is requested, no listener is created and no
        // result callback is made from here.
        if (adNative != null) {
            listener = new ToutiaoBannerAdListener(this);
            adNative.loadBannerExpressAd(new AdSlot.Builder()
                    .setCodeId(mPlacement)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(sdkWidth, sdkHeight)
                    .build(), listener);
        }
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return TemplateLoaderTypes.toutiao_banner;
    }

    @Override
    public void onTimeOut() {
        if (listener != null) {
            listener.clearLoader();
        }
    }

    @Override
    public long getMaxTimeOutTime() {
        // 5000 * 3 evaluates to 15000. This value is reported together with supportTimeOut
        // returning true.
        return 5000 * 3;
    }

    @Override
    public boolean supportTimeOut() {
        return true;
    }

    @Override
    public int getSSPId() {
        // Every loader in this package returns the same SSP id, 107.
        return 107;
    }
}
