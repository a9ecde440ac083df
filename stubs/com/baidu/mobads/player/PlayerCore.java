// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.PlayerCore.
package com.baidu.mobads.player;

public class PlayerCore {
  public PlayerCore(android.content.Context p0) {
  }

  public int getCurrentPosition() {
    return 0;
  }

  public int getDuration() {
    return 0;
  }

  public Object getVideoHeight() {
    return null;
  }

  public Object getVideoWidth() {
    return null;
  }

  public boolean isPlaying() {
    return false;
  }

  public void pause() {
  }

  public void release() {
  }

  public void reset() {
  }

  public void setDataSource(String p0) {
  }

  public void setEventListener(com.baidu.mobads.player.PlayerEventListener p0) {
  }

  public void setSurface(android.view.Surface p0) {
  }

  public void setVolume(float p0, float p1) {
  }

  public void start() {
  }

  public void stop() {
  }
}
