// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.network.NetworkClientFactory.
package com.bytedance.sdk.openadsdk.network;

public class NetworkClientFactory {
  public static Object getInstance(android.content.Context p0) {
    return null;
  }
}
