// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2.
package com.bytedance.sdk.openadsdk.proxy.net;

public class HttpResponse2 {
  public java.io.InputStream getInputStream() {
    return null;
  }
}
