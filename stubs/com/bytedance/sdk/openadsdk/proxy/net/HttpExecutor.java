// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.net.HttpExecutor.
package com.bytedance.sdk.openadsdk.proxy.net;

public class HttpExecutor {
  public com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2 execute(com.bytedance.sdk.openadsdk.proxy.net.HttpRequest p0) {
    return null;
  }
}
