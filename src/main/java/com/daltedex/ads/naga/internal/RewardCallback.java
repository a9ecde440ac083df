/*
 * Delivers one reward result to the listener held by an AdRequestSender. It reads holder.listener
 * when it runs, not when it is created, so a listener set or cleared in between decides who
 * receives the result.
 */
package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.RewardedVideoAd;

public class RewardCallback implements Runnable {

    public final AdRequestSender owner;
    public final boolean rewarded;
    public final String rewardType;
    public final int amount;

    public RewardCallback(AdRequestSender sender, boolean rewarded, String rewardType, int amount) {
        this.owner = sender;
        this.rewarded = rewarded;
        this.rewardType = rewardType;
        this.amount = amount;
    }

    @Override
    public void run() {
        AdRequestSender sender = owner;
        ListenerHolder holder = sender.holder;
        // A null holder and a null listener both end the run without a callback.
        if (holder == null) {
            return;
        }
        boolean rewarded = this.rewarded;
        String rewardType = this.rewardType;
        int amount = this.amount;
        RewardedVideoAd.AdListener listener = holder.listener;
        if (listener != null) {
            listener.onAdRewarded(rewarded, rewardType, amount);
        }
    }
}
