// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.preload.BaseVideoController.
package com.bytedance.sdk.openadsdk.core.video.preload;

public class BaseVideoController extends com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController {
  public com.bytedance.sdk.openadsdk.core.model.AdInfo adInfo;

  public boolean autoPlay;

  public java.lang.ref.WeakReference<android.content.Context> contextRef;

  public long pausePosition;

  public long playDuration;

  protected void reportComplete() {
  }

  protected void reportError() {
  }

  protected void reportPause() {
  }

  protected void reportPlayStart() {
  }

  protected void reportProgress(int p0, int p1) {
  }

  protected void reportResume() {
  }

  public BaseVideoController(android.content.Context p0, android.view.ViewGroup p1, com.bytedance.sdk.openadsdk.core.model.AdInfo p2) {
  }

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
}
