// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.g.a.CacheStore.
package com.bytedance.sdk.openadsdk.g.a;

public class CacheStore extends com.bytedance.sdk.openadsdk.proxy.store.CacheStore {
  public java.io.File rootDir;

  public void setCallback(com.bytedance.sdk.openadsdk.g.a.CacheStore.Callback p0) {
  }

  public static class Callback {

    public void onFileRemoved(String p0) {
    }

    public void onFilesRemoved(java.util.Set<String> p0) {
    }

    public Callback() {
    }

  }
}
