// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.net.NetworkClientFactory.
package com.bytedance.sdk.openadsdk.net;

public class NetworkClientFactory {
  public static Object getClient(android.content.Context p0) {
    return null;
  }

  public static Object getInstance(android.content.Context p0) {
    return null;
  }

  public static Object getRetryPolicyFactory() {
    return null;
  }
}
