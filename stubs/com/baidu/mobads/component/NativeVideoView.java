// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.component.NativeVideoView.
package com.baidu.mobads.component;

public class NativeVideoView {
  public Object mVideoPlayCallback;

  public Object getCurrentPosition() {
    return null;
  }

  public boolean isPlaying() {
    return false;
  }

  public void pause() {
  }

  public void tryToPrepare() {
  }
}
