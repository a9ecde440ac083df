// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.player.PlayerCore.
package com.baidu.mobads.player;

public class PlayerCore {
  public Object getCurrentPosition() {
    return null;
  }

  public Object getDuration() {
    return null;
  }

  public Object getVideoHeight() {
    return null;
  }

  public Object getVideoWidth() {
    return null;
  }

  public Object isPlaying() {
    return null;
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
