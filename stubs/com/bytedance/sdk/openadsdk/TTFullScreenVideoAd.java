// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
  public void setFullScreenVideoAdInteractionListener(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener p0) {
  }

  public void showFullScreenVideoAd(Object p0) {
  }

  public static class FullScreenVideoAdInteractionListener {

    public void onAdClose() {
    }

    public void onAdShow() {
    }

    public void onAdVideoBarClick() {
    }

    public void onSkippedVideo() {
    }

    public void onVideoComplete() {
    }

    public FullScreenVideoAdInteractionListener() {
    }

  }
}
