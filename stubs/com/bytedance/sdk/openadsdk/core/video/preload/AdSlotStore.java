// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.preload.AdSlotStore.
package com.bytedance.sdk.openadsdk.core.video.preload;

public class AdSlotStore {
  public AdSlotStore(android.content.Context p0, String p1) {
  }

  public String getAdJson(String p0) {
    return null;
  }

  public com.bytedance.sdk.openadsdk.AdSlot getLatestSlot() {
    return null;
  }

  public long getSaveTime(String p0) {
    return 0;
  }

  public com.bytedance.sdk.openadsdk.AdSlot getSlot(String p0) {
    return null;
  }

  public boolean isExpired(String p0) {
    return false;
  }

  public void putAdJson(String p0, String p1) {
  }

  public void putLatestSlot(com.bytedance.sdk.openadsdk.AdSlot p0) {
  }

  public void putSlot(com.bytedance.sdk.openadsdk.AdSlot p0) {
  }

  public void remove(String p0) {
  }
}
