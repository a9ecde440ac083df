// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.g.a.CacheStrategy.
package com.bytedance.sdk.openadsdk.g.a;

public class CacheStrategy extends com.bytedance.sdk.openadsdk.proxy.storage.CacheStrategy {
  public java.io.File getFile(String p0) {
    return null;
  }
}
