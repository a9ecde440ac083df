// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
  public void setFullScreenVideoAdInteractionListener(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener p0) {
  }

  public void showFullScreenVideoAd(com.eldedor.android.mediation.impl.toutiao.TTRelayVideoPopupActivity p0) {
  }











  public static class FullScreenVideoAdInteractionListener {










  }
}
