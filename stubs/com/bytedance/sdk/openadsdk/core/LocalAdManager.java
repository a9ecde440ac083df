// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.LocalAdManager.
package com.bytedance.sdk.openadsdk.core;

public class LocalAdManager {
  public static Object getInstance(android.content.Context p0) {
    return null;
  }
}
