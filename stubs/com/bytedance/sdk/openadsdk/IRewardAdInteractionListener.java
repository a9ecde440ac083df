// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.IRewardAdInteractionListener.
package com.bytedance.sdk.openadsdk;

public interface IRewardAdInteractionListener {
  void onAdClose();

  void onAdShow();

  void onAdVideoBarClick();

  void onDestroy();

  void onRewardVerify(boolean p0, int p1, String p2);

  void onSkippedVideo();

  void onVideoComplete();

  void onVideoError();
}
