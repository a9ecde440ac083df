// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.preload.FullScreenVideoAd.
package com.bytedance.sdk.openadsdk.core.video.preload;

public class FullScreenVideoAd extends com.bytedance.sdk.openadsdk.TTFullScreenVideoAd {
  public FullScreenVideoAd(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdInfo p1, com.bytedance.sdk.openadsdk.AdSlot p2) {
  }

  public void setVideoPath(String p0) {
  }
}
