// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.g.b.CacheInfoStore.
package com.bytedance.sdk.openadsdk.g.b;

public class CacheInfoStore extends com.bytedance.sdk.openadsdk.proxy.cache.CacheStore {
  public void delete(java.util.Set<String> p0, int p1) {
  }

  private static final CacheInfoStore SHARED_INSTANCE = new CacheInfoStore();

  public static com.bytedance.sdk.openadsdk.g.b.CacheInfoStore getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }
}
