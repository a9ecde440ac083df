// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.dislike.DislikeManager.
package com.bytedance.sdk.openadsdk.dislike;

public class DislikeManager {
  public static Object getInstance() {
    return null;
  }
}
