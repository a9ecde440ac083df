// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.net.NetworkClient2.
package com.bytedance.sdk.openadsdk.proxy.net;

public class NetworkClient2 {
  public com.bytedance.sdk.openadsdk.proxy.net.HttpExecutor getExecutor() {
    return null;
  }

  private static final NetworkClient2 SHARED_INSTANCE = new NetworkClient2();

  public static com.bytedance.sdk.openadsdk.proxy.net.NetworkClient2 getInstance() {
    return SHARED_INSTANCE;
  }
}
