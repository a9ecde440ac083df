// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.ResourceConfig.
package com.bytedance.sdk.openadsdk.core.config;

public class ResourceConfig {
  public Object key;

  public static Object create() {
    return null;
  }





















  public static class K {




















  }
}
