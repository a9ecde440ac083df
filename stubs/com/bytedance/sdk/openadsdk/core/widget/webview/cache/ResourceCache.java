// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.widget.webview.cache.ResourceCache.
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

public class ResourceCache {
  public com.bytedance.sdk.openadsdk.core.model.CacheEntry findByKey(String p0) {
    return null;
  }

  private static final ResourceCache SHARED_INSTANCE = new ResourceCache();

  public static com.bytedance.sdk.openadsdk.core.widget.webview.cache.ResourceCache getInstance() {
    return SHARED_INSTANCE;
  }

  public void preload(com.bytedance.sdk.openadsdk.core.model.AdInfo p0) {
  }

  public void preload(com.bytedance.sdk.openadsdk.core.config.ResourceConfig p0, String p1) {
  }

  public void refresh() {
  }

  public void removeExcept(java.util.Set<String> p0) {
  }
}
