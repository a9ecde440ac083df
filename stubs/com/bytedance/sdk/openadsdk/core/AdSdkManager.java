// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.AdSdkManager.
package com.bytedance.sdk.openadsdk.core;

public class AdSdkManager {
  public static Object getInstance() {
    return null;
  }

  public static Object getSettings() {
    return null;
  }
}
