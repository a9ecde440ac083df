// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.net.HttpRequest.
package com.bytedance.sdk.openadsdk.proxy.net;

public class HttpRequest {
  public Object backupCacheValue;

  public int flags;

  public java.util.Map<String,String> headers;

  public Object mainCacheValue;

  public Object url;

  public HttpRequest() {
  }
}
