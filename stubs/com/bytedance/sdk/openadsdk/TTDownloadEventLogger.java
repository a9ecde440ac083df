// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTDownloadEventLogger.
package com.bytedance.sdk.openadsdk;

public class TTDownloadEventLogger {
  public void onEvent(Object p0) {
  }

  public void onV3Event(Object p0) {
  }

  public boolean shouldFilterOpenSdkLog() {
    return false;
  }
}
