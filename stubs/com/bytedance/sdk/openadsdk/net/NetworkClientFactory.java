// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.net.NetworkClientFactory.
package com.bytedance.sdk.openadsdk.net;

public class NetworkClientFactory {
  public static com.bytedance.sdk.openadsdk.net.NetworkClientFactory getClient(android.content.Context p0) {
    return null;
  }

  private static final NetworkClientFactory SHARED_INSTANCE = new NetworkClientFactory();

  public static com.bytedance.sdk.openadsdk.net.NetworkClientFactory getInstance(android.content.Context p0) {
    return SHARED_INSTANCE;
  }

  public Object getRequestQueue() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.net.NetworkClientFactory.RetryPolicyFactory getRetryPolicyFactory() {
    return null;
  }

  public static class Client {
  }

  public static class RetryPolicyFactory {

    public Object createRetryPolicy(int p0) {
      return null;
    }

  }
}
