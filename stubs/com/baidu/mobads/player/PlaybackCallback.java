// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.PlaybackCallback.
package com.baidu.mobads.player;

public interface PlaybackCallback {
  void onPlayCompletion();

  void onPlayError();

  void onPlayStart();

  void onPlaybackComplete();

  void onPlaybackError();

  void onPlaybackStart();
}
