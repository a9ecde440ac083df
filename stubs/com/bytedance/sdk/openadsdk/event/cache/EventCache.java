// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.event.cache.EventCache.
package com.bytedance.sdk.openadsdk.event.cache;

public class EventCache {
  public EventCache() {
  }

  public void clear() {
  }

  public void put(com.bytedance.sdk.openadsdk.event.model.JsonSource p0) {
  }
}
