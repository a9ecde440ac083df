// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.ResourceConfig.
package com.bytedance.sdk.openadsdk.core.config;

public class ResourceConfig {
  public Object key;

  public static com.bytedance.sdk.openadsdk.core.config.ResourceConfig create() {
    return new ResourceConfig();
  }

  public com.bytedance.sdk.openadsdk.core.config.ResourceConfig setKey(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.ResourceConfig setPrimaryUrl(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.ResourceConfig setSecondaryUrl(String p0) {
    return null;
  }

  public static class K {
  }
}
