// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.net.NetworkClient2.
package com.bytedance.sdk.openadsdk.proxy.net;

public class NetworkClient2 {
  public static app.download.ipc.SamplingUploader getInstance() {
    return null;
  }
}
