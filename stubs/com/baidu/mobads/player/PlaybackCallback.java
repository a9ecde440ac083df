// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.PlaybackCallback.
package com.baidu.mobads.player;

public interface PlaybackCallback {
  void onPlaybackComplete();

  void onPlaybackError();

  void onPlaybackStart();
}
