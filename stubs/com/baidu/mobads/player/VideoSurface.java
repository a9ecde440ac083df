// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.VideoSurface.
package com.baidu.mobads.player;

public interface VideoSurface {
  default void restoreSurface() {
  }

  default void setVideoSize(int p0, int p1) {
  }

  default void setVideoSize(Object p0, Object p1) {
  }
}
