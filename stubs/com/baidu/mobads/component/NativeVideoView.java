// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.component.NativeVideoView.
package com.baidu.mobads.component;

public class NativeVideoView {
  public com.baidu.mobads.component.NativeVideoView mVideoPlayCallback;

  public Object getCurrentPosition() {
    return null;
  }

  public boolean isPlaying() {
    return false;
  }

  public void onClickAd() {
  }

  public void onPause(Object p0) {
  }

  public void pause() {
  }

  public void tryToPrepare() {
  }

  public static class VideoPlayCallback {
  }
}
