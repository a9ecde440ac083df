// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.flags.FeatureFlags.
package com.bytedance.sdk.openadsdk.core.flags;

public class FeatureFlags {
  public static Object getInstance() {
    return null;
  }
}
