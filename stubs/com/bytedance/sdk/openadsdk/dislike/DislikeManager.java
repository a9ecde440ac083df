// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.dislike.DislikeManager.
package com.bytedance.sdk.openadsdk.dislike;

public class DislikeManager {
  public static com.bytedance.sdk.openadsdk.report.AdEventReporter getInstance() {
    return null;
  }

  public void saveFilterWords(String p0, java.util.List<String> p1, boolean p2) {
  }
}
