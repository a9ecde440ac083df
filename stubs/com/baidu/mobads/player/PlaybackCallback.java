// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.PlaybackCallback.
package com.baidu.mobads.player;

public interface PlaybackCallback {
  void onPlayCompletion();

  void onPlayError();

  void onPlayStart();

  default void onPlaybackComplete() {
  }

  default void onPlaybackError() {
  }

  default void onPlaybackStart() {
  }
}
