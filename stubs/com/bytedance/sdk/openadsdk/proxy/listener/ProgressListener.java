// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.listener.ProgressListener.
package com.bytedance.sdk.openadsdk.proxy.listener;

public class ProgressListener {
  public void onProgress(com.bytedance.sdk.openadsdk.proxy.Rotator p0, int p1) {
  }
}
