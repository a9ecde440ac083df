// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTRewardVideoAd.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
  public void setRewardAdInteractionListener(com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener p0) {
  }

  public void showRewardVideoAd(com.eldedor.android.mediation.impl.toutiao.TTRelayIncentivePopupActivity p0) {
  }











  public static class RewardAdInteractionListener {










  }
}
