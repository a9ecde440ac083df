// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.SlotConfig: one ad slot's settings from the config answer (the builder keeps each value).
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

  public String slotId;

  public int switchOn;

  public int timeoutMs;

  public int toggle;

  public int typeEnabled;

  public static com.bytedance.sdk.openadsdk.core.config.SlotConfig create() {
    return new SlotConfig();
  }

  private int clickSwitch;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setClickSwitch(int p0) {
    clickSwitch = p0;
    return this;
  }

  private int closeSwitch;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setCloseSwitch(int p0) {
    closeSwitch = p0;
    return this;
  }

  private int displayType;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setDisplayType(int p0) {
    displayType = p0;
    return this;
  }

  private int loadTimeoutMs;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setLoadTimeoutMs(int p0) {
    timeoutMs = p0;
    loadTimeoutMs = p0;
    return this;
  }

  private int maxCount;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setMaxCount(int p0) {
    maxCount = p0;
    return this;
  }

  private int maxHeight;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setMaxHeight(int p0) {
    maxHeight = p0;
    return this;
  }

  private int maxWidth;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setMaxWidth(int p0) {
    maxWidth = p0;
    return this;
  }

  private int networkType;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setNetworkType(int p0) {
    networkType = p0;
    return this;
  }

  private int playPolicy;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setPlayPolicy(int p0) {
    playPolicy = p0;
    return this;
  }

  private int preloadSwitch;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setPreloadSwitch(int p0) {
    preloadSwitch = p0;
    return this;
  }

  private int renderType;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setRenderType(int p0) {
    renderType = p0;
    return this;
  }

  private int retryPolicy;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setRetryPolicy(int p0) {
    retryPolicy = p0;
    return this;
  }

  private int showMode;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setShowMode(int p0) {
    showMode = p0;
    return this;
  }

  private int showSwitch;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setShowSwitch(int p0) {
    showSwitch = p0;
    return this;
  }

  private int skipSwitch;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setSkipSwitch(int p0) {
    skipSwitch = p0;
    return this;
  }

  private int skipTimeSec;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setSkipTimeSec(int p0) {
    skipTimeSec = p0;
    return this;
  }

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setSlotId(String p0) {
    slotId = p0;
    return this;
  }

  private int splashMode;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setSplashMode(int p0) {
    splashMode = p0;
    return this;
  }

  private int voiceSwitch;

  public com.bytedance.sdk.openadsdk.core.config.SlotConfig setVoiceSwitch(int p0) {
    voiceSwitch = p0;
    return this;
  }

  public static class K {
  }
}
