// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.DownloadEntryManager.
package com.bytedance.sdk.openadsdk.core.config;

public class DownloadEntryManager {
  public static com.bytedance.sdk.openadsdk.core.config.DownloadEntryManager getInstance() {
    return null;
  }

  public void refresh() {
  }
}
