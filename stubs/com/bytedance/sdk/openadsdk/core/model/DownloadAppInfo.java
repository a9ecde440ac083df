// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.DownloadAppInfo.
package com.bytedance.sdk.openadsdk.core.model;

public class DownloadAppInfo {
  public String getPackageName() {
    return null;
  }
}
