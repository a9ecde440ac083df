// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.PlayerEventListener.
package com.baidu.mobads.player;

public interface PlayerEventListener {
  void onEvent(int p0);
}
