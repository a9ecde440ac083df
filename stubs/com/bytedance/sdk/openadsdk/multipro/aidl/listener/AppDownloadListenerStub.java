// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.aidl.listener.AppDownloadListenerStub.
package com.bytedance.sdk.openadsdk.multipro.aidl.listener;

public class AppDownloadListenerStub {
  public void release() {
  }
}
