// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.HostProxySelector.
package com.bytedance.sdk.openadsdk.proxy;

public class HostProxySelector {
  public static void install(String p0, int p1) {
  }
}
