// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdManager: makes the ad loaders; no ad service is present.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdManager {
  // code and message the SDK gives when it has no ad to fill the slot
  static final int NO_AD = 20001;
  static final String NO_AD_MESSAGE = "no ad";

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public TTAdNative createAdNative(Context context) {
    return new NoAdNative();
  }

  public String getSDKVersion() {
    return "2.9.5.0";
  }

  // Every load answers "no ad" on the main thread, as the SDK's callbacks arrive.
  private static final class NoAdNative implements TTAdNative {
    private static void post(final ErrorCallback callback) {
      MAIN.post(new Runnable() {
        @Override
        public void run() {
          callback.onError(NO_AD, NO_AD_MESSAGE);
        }
      });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
      post(listener);
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
      post(listener);
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
      post(listener);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
      post(listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
      post(listener);
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
      post(listener);
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
      post(listener);
    }
  }
}
