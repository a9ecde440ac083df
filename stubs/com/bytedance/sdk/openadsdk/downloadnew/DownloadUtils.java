// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.downloadnew.DownloadUtils.
package com.bytedance.sdk.openadsdk.downloadnew;

public class DownloadUtils {
  public static Object getSdkVersion() {
    return null;
  }
}
