/*
 * Rewarded video ad that shows its session at most once by starting RewardedVideoActivity. The
 * session reaches the activity through the static RewardedVideoActivity.pendingAd, not through the
 * intent. The listener is kept in a ListenerHolder created along with the ad.
 */
package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.content.Intent;

import app.ads.RewardedVideoActivity;

import com.daltedex.ads.naga.RewardedVideoAd;

public class RewardedVideoAdImpl extends NativeAdAdapter implements RewardedVideoAd {

    public boolean shown;
    public ListenerHolder holder;

    public RewardedVideoAdImpl(AdSession impl) {
        super(impl);
        this.holder = new ListenerHolder();
    }

    @Override
    public void setAdListener(AdListener listener) {
        holder.listener = listener;
    }

    @Override
    public void show(Activity activity) {

        if (activity == null) {
            return;
        }

        AdSession request = this.ad;

        if (request == null) {
            return;
        }

        if (shown) {
            return;
        }

        // This is set before startActivity, so every later call returns at the check above,
        // whatever happens to the first launch.
        shown = true;
        // Each show overwrites this static field, so the activity sees the session from the most
        // recent show.
        RewardedVideoActivity.pendingAd = request;

        Intent intent = new Intent(activity, RewardedVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
