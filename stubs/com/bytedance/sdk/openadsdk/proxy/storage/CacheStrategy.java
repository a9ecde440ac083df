// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.storage.CacheStrategy.
package com.bytedance.sdk.openadsdk.proxy.storage;

public class CacheStrategy extends com.bytedance.sdk.openadsdk.proxy.storage.CacheDirectory {
  public void acquire(String p0) {
  }

  public java.io.File getFile(String p0) {
    return null;
  }

  public java.io.File getWritableFile(String p0) {
    return null;
  }

  public void release(String p0) {
  }
}
