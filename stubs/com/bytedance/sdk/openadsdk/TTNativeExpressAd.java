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

    public void onAdClicked(android.view.View p0, int p1) {
    }

    public void onAdDismiss() {
    }

    public void onAdShow(android.view.View p0, int p1) {
    }

    public void onRenderFail(android.view.View p0, String p1, int p2) {
    }

    public void onRenderSuccess(android.view.View p0, float p1, float p2) {
    }

    public AdInteractionListener() {
    }

  }
}
