// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry.
package com.bytedance.sdk.openadsdk.proxy.cache;

public class CacheEntry {
  public long contentLength;

  public Object extraInfo;

  public int totalLength;
}
