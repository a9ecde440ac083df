/*
 * Loads one Tencent content-feed ad. requestMediation waits for an Activity from TencentSdkManager
 * and builds a ContentAD for the configured app and placement. It turns the first returned item
 * into a TencentFeedsMaterial passed to onLoadSucceed, or calls onLoadFailed with 1000 when the
 * list is null or empty. Timeouts are not supported, and getSSPId returns 101 whatever sspId the
 * constructor received.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.app.Activity;
import android.content.Context;

import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.BuiltinLoaderTypes;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;

import java.util.List;

public class TencentFeedsLoader extends LoadImpl {
    private String appId;

    public TencentFeedsLoader(String appId, int sspId, String adPlacement) {
        super(sspId, adPlacement);
        this.appId = appId;
    }

    @Override
    public void requestMediation(final Context context, int requestCount) {
        // ContentAD is created with an Activity, so loading starts only once the SDK manager
        // supplies one in onReady.
        TencentSdkManager.getInstance().requestActivity(context, new TencentSdkManager.SdkInitCallback() {
            @Override
            public void onReady(Activity activity) {
                ContentAD adObj = new ContentAD(activity, appId, mPlacement, new ContentAD.ContentADListener() {
                    @Override
                    public void onContentADLoaded(List<ContentAdData> list) {
                        if (list == null || list.size() == 0) {
                            onLoadFailed(1000);
                            return;
                        }
                        // Only the first item is used; any further items in the list are dropped.
                        ContentAdData contentAd = list.get(0);
                        TencentFeedsMaterial m = new TencentFeedsMaterial(contentAd, context);
                        TencentFeedsLoader.this.onLoadSucceed(m);
                    }

                    @Override
                    public void onContentADStatusChanged(ContentAdData contentAdData) {

                    }

                    @Override
                    public void onNoContentAD(int i) {

                    }

                    @Override
                    public void onContentADError(ContentAdData contentAdData, int i) {

                    }

                    @Override
                    public void onADVideoLoaded(ContentAdData contentAdData) {

                    }
                });
                adObj.loadAD(1, 20001, true);
            }
        });

    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return BuiltinLoaderTypes.tencent_feeds;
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
