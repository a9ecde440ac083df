package com.eldedor.android.mediation.api;

/**
 * Told what happened to a rewarded material.
 */
public interface IIncentiveMaterialListener {
    void onRewarded(int amount, String name);

    void onRewardSkipped();
}
