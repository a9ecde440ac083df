// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.g.a.CacheStore.
package com.bytedance.sdk.openadsdk.g.a;

public class CacheStore {
  public Object rootDir;

  public void setCallback(com.bytedance.sdk.openadsdk.g.a.CacheStore.Callback p0) {
  }











  public static class Callback {










  }
}
