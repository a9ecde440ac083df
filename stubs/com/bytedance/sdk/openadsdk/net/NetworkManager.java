// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.net.NetworkManager.
package com.bytedance.sdk.openadsdk.net;

public class NetworkManager {
  public static com.bytedance.sdk.openadsdk.net.NetworkManager create(android.content.Context p0) {
    return new NetworkManager();
  }

  public Object getClient() {
    return null;
  }
}
