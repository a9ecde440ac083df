// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.widget.webview.cache.ManifestStore.
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

public class ManifestStore {
  public static void clear() {
  }

  public static com.bytedance.sdk.openadsdk.core.model.ResourceManifest.Item findItem(String p0) {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.model.ResourceManifest getManifest() {
    return null;
  }

  public static void init() {
  }

  public static boolean isSameVersion(Object p0) {
    return false;
  }

  public static void markApplied() {
  }

  public static void save(com.bytedance.sdk.openadsdk.core.model.ResourceManifest p0) {
  }
}
