// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.Task.
package com.bytedance.sdk.openadsdk.proxy;

public interface Task extends java.lang.Runnable {
  default void onFailure(Boolean p0, String p1, com.bytedance.sdk.openadsdk.proxy.Manifest.ManifestException p2) {
  }

  default com.bytedance.sdk.openadsdk.proxy.net.HttpResponse2 sendRequest(com.bytedance.sdk.openadsdk.proxy.Rotator.Candidate p0, int p1, long p2, String p3) {
    return null;
  }
}
