// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.IRewardAdInteractionListener.
package com.bytedance.sdk.openadsdk;

public interface IRewardAdInteractionListener extends android.os.IInterface {
  default void onAdClose() {
  }

  default void onAdShow() {
  }

  default void onAdVideoBarClick() {
  }

  default void onDestroy() {
  }

  default void onRewardVerify(boolean p0, int p1, String p2) {
  }

  default void onSkippedVideo() {
  }

  default void onVideoComplete() {
  }

  default void onVideoError() {
  }
}
