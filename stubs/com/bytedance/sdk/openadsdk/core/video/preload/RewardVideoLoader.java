// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.preload.RewardVideoLoader.
package com.bytedance.sdk.openadsdk.core.video.preload;

public class RewardVideoLoader {
  public void clearCache() {
  }

  public static com.bytedance.sdk.openadsdk.core.video.preload.RewardVideoLoader getInstance(android.content.Context p0) {
    return null;
  }
}
