// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTFeedAd.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
  public android.graphics.Bitmap getAdLogo() {
    return null;
  }

  public android.view.View getAdView() {
    return null;
  }

  public String getDescription() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.TTFeedAd.Icon getIcon() {
    return null;
  }

  public java.util.List<com.bytedance.sdk.openadsdk.TTImage> getImageList() {
    return null;
  }

  public int getImageMode() {
    return 0;
  }

  public int getInteractionType() {
    return 0;
  }

  public String getTitle() {
    return null;
  }

  public void registerViewForInteraction(android.view.ViewGroup p0, java.util.List<android.view.View> p1, java.util.List<android.view.View> p2, com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener p3) {
  }

  public static class Icon {

    public String getImageUrl() {
      return null;
    }

  }
}
