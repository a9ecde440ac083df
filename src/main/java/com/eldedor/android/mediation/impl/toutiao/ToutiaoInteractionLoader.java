/*
 * Requests a single interaction express ad sized to the full screen and passes results through
 * ToutiaoInteractionAdListener back to the LoadImpl callbacks; the overrides here only forward
 * them. The express view width is the screen width converted from pixels using a one-dp dimension
 * resource, and the height is 0. onTimeOut clears the listener's loader reference, even though
 * supportTimeOut returns false.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.impl.PopupLoaderTypes;

import app.download.id.ipc.R;

public class ToutiaoInteractionLoader extends LoadImpl {

    private ToutiaoInteractionAdListener listener;

    public ToutiaoInteractionLoader(int mediationSpace, String placementId) {
        super(mediationSpace, placementId);
    }

    /**
     * requestCount is not used; the slot always asks for one ad.
     */
    @Override
    public void requestMediation(Context context, int requestCount) {
        loadInteractionAd(context, requestCount);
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

    private void loadInteractionAd(Context context, int requestCount) {
        // The one_dp resource, read in pixels, is the pixels-per-dp factor. For example, with a
        // factor of 3.0 and a screen 1080 pixels wide, the express width becomes 360.
        final float dp = context.getResources().getDimension(R.dimen.one_dp);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // screen width in dp
        int width = (int)(dm.widthPixels / dp);

        // Each request creates a new listener that replaces the previous one, so clearLoader
        // reaches only the latest request.
        listener = new ToutiaoInteractionAdListener(this,context);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // The image size is given in raw screen pixels, while the express view width is the
        // converted value computed above.
        adNative.loadInteractionExpressAd(new AdSlot.Builder()
                .setCodeId(mPlacement)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .setExpressViewAcceptedSize(width, 0)
                .setMediaExtra(String.valueOf(mMediationSpace))
                .setAdCount(1).build(), listener);
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return PopupLoaderTypes.toutiao;
    }

    @Override
    public void onTimeOut() {
        if (listener != null) {
            listener.clearLoader();
        }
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
    public int getSSPId() {
        return 107;
    }
}
