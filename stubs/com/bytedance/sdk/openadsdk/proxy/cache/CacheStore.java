// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.cache.CacheStore.
package com.bytedance.sdk.openadsdk.proxy.cache;

public class CacheStore {
  public com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry get(String p0, int p1) {
    return null;
  }
}
