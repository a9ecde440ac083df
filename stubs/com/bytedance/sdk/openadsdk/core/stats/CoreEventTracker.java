// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.stats.CoreEventTracker.
package com.bytedance.sdk.openadsdk.core.stats;

public class CoreEventTracker {
  public static void track(android.content.Context p0, String p1, long p2) {
  }
}
