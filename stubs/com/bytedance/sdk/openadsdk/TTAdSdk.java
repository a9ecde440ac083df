// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdSdk.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
  public static Object getAdManager() {
    return null;
  }

  public static void init(android.content.Context p0, Object p1) {
  }
}
