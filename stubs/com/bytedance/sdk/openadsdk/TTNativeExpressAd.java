// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTNativeExpressAd.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
  public void destroy() {
  }

  public void render() {
  }

  public void setExpressInteractionListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener p0) {
  }

  public void showInteractionExpressAd(Object p0) {
  }











  public static class AdInteractionListener {










  }
}
