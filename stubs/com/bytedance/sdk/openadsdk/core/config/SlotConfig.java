// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.SlotConfig.
package com.bytedance.sdk.openadsdk.core.config;

public class SlotConfig {
  public int adEnabled;

  public int count;

  public int featureEnabled;

  public int interval;

  public int level;

  public int mode;

  public int networkPolicy;

  public int option;

  public int preloadOff;

  public int primaryLimit;

  public int secondaryLimit;

  public Object slotId;

  public int switchOn;

  public int timeoutMs;

  public int toggle;

  public int typeEnabled;

  public static com.bytedance.sdk.openadsdk.core.config.SlotConfig create() {
    return new SlotConfig();
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setClickSwitch(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setCloseSwitch(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setDisplayType(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setLoadTimeoutMs(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setMaxCount(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setMaxHeight(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setMaxWidth(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setNetworkType(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setPlayPolicy(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setPreloadSwitch(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setRenderType(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setRetryPolicy(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setShowMode(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setShowSwitch(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setSkipSwitch(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setSkipTimeSec(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setSlotId(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setSplashMode(int p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setVoiceSwitch(int p0) {
    return null;
  }

  public static class K {
  }
}
