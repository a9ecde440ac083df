// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.PlayerEventListener.
package com.baidu.mobads.player;

public interface PlayerEventListener {
  default void onEvent(int p0) {
  }
}
