// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.preload.BaseVideoController.
package com.bytedance.sdk.openadsdk.core.video.preload;

public class BaseVideoController {
  public long getCurrentPosition() {
    return 0;
  }

  public com.bytedance.sdk.openadsdk.core.video.player.VideoPlayerWrapper getDuration() {
    return null;
  }

  public java.util.Map<String,Object> getEndParams() {
    return null;
  }

  public java.util.Map<String,Object> getPlayParams() {
    return null;
  }

  public int getPlayPercent() {
    return 0;
  }

  public Object getTotalPlayTime() {
    return null;
  }

  public boolean isSkippable() {
    return false;
  }






  public static class V {





  }

  public BaseVideoController(android.content.Context p0, android.view.ViewGroup p1, com.bytedance.sdk.openadsdk.core.model.AdInfo p2) {
  }
}
