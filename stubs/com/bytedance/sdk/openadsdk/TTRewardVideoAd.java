// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTRewardVideoAd.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
  public void setRewardAdInteractionListener(com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener p0) {
  }

  public void showRewardVideoAd(Object p0) {
  }

  public static class RewardAdInteractionListener {

    public void onAdClose() {
    }

    public void onAdShow() {
    }

    public void onAdVideoBarClick() {
    }

    public void onRewardVerify(boolean p0, int p1, String p2) {
    }

    public void onSkippedVideo() {
    }

    public void onVideoComplete() {
    }

    public void onVideoError() {
    }

    public RewardAdInteractionListener() {
    }

  }
}
