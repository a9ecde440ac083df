/*
 * Connects the request loader and the ad preparer to the public rewarded video listener. onLoaded
 * takes the first returned session and starts LoadedAdPreparer with this object as its callback.
 * notifyLoaded wraps the session in a RewardedVideoAdImpl, links its holder as the session's
 * action listener and hands the ad to the app. notifyCached and onFailed pass their events
 * straight through, and all listener calls are skipped when rewardedListener is null.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;

import java.util.List;

import app.download.ipc.StringCrypto;

public class RewardedVideoAdapter extends AdRequestBase implements LoadedAdPreparer.Callback2, AdRequestLoader.Listener {

    public RewardedVideoAdapter(Context context) {
        super(context);
    }

    public NagaAdLoader.RewardedVideoAdListener rewardedListener;

    @Override
    public void notifyLoaded() {
        if (rewardedListener != null) {
            RewardedVideoAdImpl rewardedVideoAd = new RewardedVideoAdImpl(request);
            // The session's action listener is linked to the ad's holder before the app receives
            // the ad.
            request.adSource = rewardedVideoAd.holder;
            rewardedListener.onRewardedVideoAdLoaded(rewardedVideoAd);
        }
    }

    @Override
    public void notifyCached() {
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoAdCached();
        }
    }

    @Override
    public void logFailure(AdErrorCode error) {
        String sb = StringCrypto.decryptString("") + error.code;
    }

    @Override
    public void onLoaded(List<AdSession> list) {
        // Only the first session is used; an empty list throws IndexOutOfBoundsException.
        this.request = list.get(0);
        new LoadedAdPreparer(this.request, this).load();
    }

    @Override
    public void onFailed(AdErrorCode error) {
        if (rewardedListener != null) rewardedListener.onError(error.code, error.message);
    }
}
