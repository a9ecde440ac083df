// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.flags.FeatureFlags.
package com.bytedance.sdk.openadsdk.core.flags;

public class FeatureFlags {
  private static final FeatureFlags SHARED_INSTANCE = new FeatureFlags();

  public static com.bytedance.sdk.openadsdk.core.flags.FeatureFlags getInstance() {
    return SHARED_INSTANCE;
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
