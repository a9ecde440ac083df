package com.daltedex.ads.naga;

import java.util.List;

/**
 * Loads naga ads of each format; each answer (or onError, e.g. no fill) goes to its listener.
 */
public interface NagaAdLoader {
    interface ErrorListener {
        void onError(int code, String message);
    }

    interface SplashAdListener extends ErrorListener {
        void onSplashAdLoaded(SplashAd splashAd);
    }

    interface BannerAdListener extends ErrorListener {
    }

    interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoaded(InterstitialAd interstitialAd);

        void onInterstitialAdCached();
    }

    interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<NativeAd> list);
    }

    interface RewardedVideoAdListener extends ErrorListener {
        void onRewardedVideoAdLoaded(RewardedVideoAd rewardedVideoAd);

        void onRewardedVideoAdCached();
    }

    void loadSplashAd(NagaAdSlot slot, SplashAdListener listener);

    void loadBannerAd(NagaAdSlot slot, BannerAdListener listener);

    void loadInterstitialAd(NagaAdSlot slot, InterstitialAdListener listener);

    void loadNativeAd(NagaAdSlot slot, NativeAdListener listener);

    void loadRewardedVideoAd(NagaAdSlot slot, RewardedVideoAdListener listener);
}
