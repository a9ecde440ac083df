// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdSdk.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
  public com.bytedance.sdk.openadsdk.TTAdNative createAdNative(Object p0) {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.TTAdSdk getAdManager() {
    return null;
  }

  public String getSDKVersion() {
    return null;
  }

  public static void init(android.content.Context p0, Object p1) {
  }


















  public static class AdManager {

















  }
}
