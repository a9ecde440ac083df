// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.preload.RewardVideoLoader.
package com.bytedance.sdk.openadsdk.core.video.preload;

public class RewardVideoLoader {
  public void clearCache() {
  }

  private static final RewardVideoLoader SHARED_INSTANCE = new RewardVideoLoader();

  public static com.bytedance.sdk.openadsdk.core.video.preload.RewardVideoLoader getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }
}
