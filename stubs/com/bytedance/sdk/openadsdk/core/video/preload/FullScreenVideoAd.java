// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.preload.FullScreenVideoAd.
package com.bytedance.sdk.openadsdk.core.video.preload;

public class FullScreenVideoAd {
  public void setVideoPath(String p0) {
  }

  public FullScreenVideoAd(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdInfo p1, com.bytedance.sdk.openadsdk.AdSlot p2) {
  }
}
