// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener.
package com.bytedance.sdk.openadsdk;

public interface IFullScreenVideoAdInteractionListener extends android.os.IInterface {
  default void onAdClose() {
  }

  default void onAdShow() {
  }

  default void onAdVideoBarClick() {
  }

  default void onDestroy() {
  }

  default void onSkippedVideo() {
  }

  default void onVideoComplete() {
  }
}
