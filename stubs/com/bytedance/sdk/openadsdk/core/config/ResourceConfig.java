// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.ResourceConfig: a resource key with its two urls from the config answer.
package com.bytedance.sdk.openadsdk.core.config;

public class ResourceConfig {
  public String key;

  private String primaryUrl;

  private String secondaryUrl;

  public static com.bytedance.sdk.openadsdk.core.config.ResourceConfig create() {
    return new ResourceConfig();
  }

  public com.bytedance.sdk.openadsdk.core.config.ResourceConfig setKey(String p0) {
    key = p0;
    return this;
  }

  public com.bytedance.sdk.openadsdk.core.config.ResourceConfig setPrimaryUrl(String p0) {
    primaryUrl = p0;
    return this;
  }

  public com.bytedance.sdk.openadsdk.core.config.ResourceConfig setSecondaryUrl(String p0) {
    secondaryUrl = p0;
    return this;
  }

  public static class K {
  }
}
