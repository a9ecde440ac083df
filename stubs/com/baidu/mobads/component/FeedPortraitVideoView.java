// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.component.FeedPortraitVideoView.
package com.baidu.mobads.component;

public class FeedPortraitVideoView {
  public Object mAdLogger;

  public Object mAdResponse;

  public Object mAdVideoView;

  public Object mContext;

  public Object mFeedVideoListener;

  public Object mHandleFrontEnd;

  public boolean mSendShowLog;

  public void hideEndFrame() {
  }

  public void showEndFrame() {
  }
}
