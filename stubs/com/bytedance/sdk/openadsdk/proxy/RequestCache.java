// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.RequestCache.
package com.bytedance.sdk.openadsdk.proxy;

public class RequestCache {
  public Object lookup(Object p0) {
    return null;
  }
}
