// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.dislike.DislikeManager.
package com.bytedance.sdk.openadsdk.dislike;

public class DislikeManager {
  public void addFilterWords(com.bytedance.sdk.openadsdk.core.model.AdInfo p0, java.util.List<com.bytedance.sdk.openadsdk.FilterWord> p1) {
  }

  private static final DislikeManager SHARED_INSTANCE = new DislikeManager();

  public static com.bytedance.sdk.openadsdk.dislike.DislikeManager getInstance() {
    return SHARED_INSTANCE;
  }

  public void saveFilterWords(String p0, java.util.List<String> p1, boolean p2) {
  }
}
