// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTNativeAd.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {

  public static class AdInteractionListener {

    public void onAdClicked(android.view.View p0, com.bytedance.sdk.openadsdk.TTNativeAd p1) {
    }

    public void onAdCreativeClick(android.view.View p0, com.bytedance.sdk.openadsdk.TTNativeAd p1) {
    }

    public void onAdShow(com.bytedance.sdk.openadsdk.TTNativeAd p0) {
    }

    public AdInteractionListener() {
    }

  }
}
