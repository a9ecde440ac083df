// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.player.VideoPlayerWrapper.
package com.bytedance.sdk.openadsdk.core.video.player;

public class VideoPlayerWrapper {
  public com.bytedance.sdk.openadsdk.core.video.player.VideoPlayerWrapper.MediaPlayer getMediaPlayer() {
    return null;
  }

  public static class MediaPlayer {

    public int getVideoHeight() {
      return 0;
    }

    public int getVideoWidth() {
      return 0;
    }

  }
}
