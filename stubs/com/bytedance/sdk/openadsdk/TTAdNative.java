// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdNative: the ad loader and its listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
  void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

  void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener);

  void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

  void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

  void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

  void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

  void loadSplashAd(AdSlot adSlot, SplashAdListener listener);

  interface ErrorCallback {
    void onError(int code, String message);
  }

  interface FeedAdListener extends ErrorCallback {
    void onFeedAdLoad(List<TTFeedAd> ads);
  }

  interface DrawFeedAdListener extends ErrorCallback {
    void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
  }

  interface NativeExpressAdListener extends ErrorCallback {
    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  interface RewardVideoAdListener extends ErrorCallback {
    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();
  }

  interface FullScreenVideoAdListener extends ErrorCallback {
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();
  }

  interface SplashAdListener extends ErrorCallback {
    void onTimeout();

    void onSplashAdLoad(TTSplashAd ad);
  }
}
