// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.network.NetworkClientFactory.
package com.bytedance.sdk.openadsdk.network;

public class NetworkClientFactory {
  public void download(String p0, Object p1) {
  }

  public Object getClient() {
    return null;
  }

  private static final NetworkClientFactory SHARED_INSTANCE = new NetworkClientFactory();

  public static com.bytedance.sdk.openadsdk.network.NetworkClientFactory getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }

  public com.bytedance.sdk.openadsdk.network.NetworkClientFactory.RequestClient getRequestClient() {
    return null;
  }

  public static class RequestClient {

    public void request(String p0, com.bytedance.sdk.openadsdk.network.RequestParams p1) {
    }

  }
}
