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

  public static Object create() {
    return null;
  }





















  public static class K {




















  }
}
