// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.player.VideoPlayerWrapper.
package com.bytedance.sdk.openadsdk.core.video.player;

public class VideoPlayerWrapper {
  public Object getMediaPlayer() {
    return null;
  }
}
