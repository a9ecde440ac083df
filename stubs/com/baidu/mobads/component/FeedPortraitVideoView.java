// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.component.FeedPortraitVideoView.
package com.baidu.mobads.component;

public class FeedPortraitVideoView {
  public com.baidu.mobads.component.FeedPortraitVideoView.AdLogger mAdLogger;

  public com.baidu.mobads.component.FeedPortraitVideoView mAdResponse;

  public com.baidu.mobads.component.FeedPortraitVideoView.AdVideoView mAdVideoView;

  public Object mContext;

  public com.baidu.mobads.component.FeedPortraitVideoView mFeedVideoListener;

  public boolean mHandleFrontEnd;

  public boolean mSendShowLog;

  public Object getReportData() {
    return null;
  }

  public Object getVideoUrl() {
    return null;
  }

  public void hideEndFrame() {
  }

  public void onAdClick(android.view.View p0) {
  }

  public void playCompletion() {
  }

  public void playError() {
  }

  public void recordImpression() {
  }

  public void showEndFrame() {
  }

  public static class AdLogger {

    public void i(String p0, String p1) {
    }

  }

  public static class AdResponse {
  }

  public static class AdVideoView {

    public void play(Object p0) {
    }

  }

  public static class FeedVideoListener {
  }
}
