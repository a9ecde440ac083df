// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.TrackingHelper.
package com.bytedance.sdk.openadsdk.core;

public class TrackingHelper {
  public static void trackFallback(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.AdInfo.TrackInfo p1, com.bytedance.sdk.openadsdk.core.model.AdInfo p2, int p3, String p4, boolean p5) {
  }
}
