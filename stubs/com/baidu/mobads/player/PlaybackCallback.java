// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.PlaybackCallback.
package com.baidu.mobads.player;

public interface PlaybackCallback {
  default void onPlayCompletion() {
  }

  default void onPlayError() {
  }

  default void onPlayStart() {
  }

  default void onPlaybackComplete() {
  }

  default void onPlaybackError() {
  }

  default void onPlaybackStart() {
  }
}
