// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.DownloadEntryManager.
package com.bytedance.sdk.openadsdk.core.config;

public class DownloadEntryManager {
  private static final DownloadEntryManager SHARED_INSTANCE = new DownloadEntryManager();

  public static com.bytedance.sdk.openadsdk.core.config.DownloadEntryManager getInstance() {
    return SHARED_INSTANCE;
  }

  public void refresh() {
  }
}
