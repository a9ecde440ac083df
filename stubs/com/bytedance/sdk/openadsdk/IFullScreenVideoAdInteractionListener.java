// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener.
package com.bytedance.sdk.openadsdk;

public interface IFullScreenVideoAdInteractionListener {
  void onAdClose();

  void onAdShow();

  void onAdVideoBarClick();

  void onDestroy();

  void onSkippedVideo();

  void onVideoComplete();
}
