// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.BatchStrategy.
package com.bytedance.sdk.openadsdk.core;

public class BatchStrategy {
  public void loadAds(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.core.model.AdRequest p1, int p2, com.bytedance.sdk.openadsdk.core.BatchStrategy.BatchCallback p3) {
  }











  public static class BatchCallback {










  }
}
