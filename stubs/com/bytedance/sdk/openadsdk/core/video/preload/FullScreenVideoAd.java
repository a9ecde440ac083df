// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.preload.FullScreenVideoAd.
package com.bytedance.sdk.openadsdk.core.video.preload;

public class FullScreenVideoAd {
  public void setVideoPath(String p0) {
  }
}
