// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.flags.FeatureFlags.
package com.bytedance.sdk.openadsdk.core.flags;

public class FeatureFlags {
  public static com.bytedance.sdk.openadsdk.core.flags.FeatureFlags getInstance() {
    return null;
  }

  public String getValue() {
    return null;
  }

  public boolean isActive() {
    return false;
  }

  public boolean isEnabled(String p0) {
    return false;
  }
}
