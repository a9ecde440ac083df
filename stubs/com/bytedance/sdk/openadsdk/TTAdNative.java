// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdNative.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
  void loadBannerExpressAd(Object p0, com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener p1);

  void loadDrawFeedAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener p1);

  void loadFeedAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.FeedAdListener p1);

  void loadFullScreenVideoAd(Object p0, com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener p1);

  void loadInteractionExpressAd(Object p0, com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener p1);

  void loadRewardVideoAd(Object p0, com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener p1);

  void loadSplashAd(Object p0, com.bytedance.sdk.openadsdk.TTAdNative.SplashAdListener p1);











  class RewardVideoAdListener {










    public void onError(int p0, String p1) {










    }











    public void onRewardVideoAdLoad(com.bytedance.sdk.openadsdk.core.video.b.j p0) {










    }











    public void onRewardVideoCached() {










    }










  }











  class FullScreenVideoAdListener {










    public void onError(int p0, String p1) {










    }











    public void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.core.video.preload.FullScreenVideoAd p0) {










    }











    public void onFullScreenVideoCached() {










    }










  }











  class NativeExpressAdListener {










    public void onError(int p0, String p1) {










    }











    public void onNativeExpressAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> p0) {










    }










  }











  class FeedAdListener {










  }











  class DrawFeedAdListener {










  }






  class SplashAdListener {





    public Object ad;






    public void onError(int p0, String p1) {





    }






    public void onSplashAdLoad(Object p0) {





    }






    public void onTimeout() {





    }





  }
}
