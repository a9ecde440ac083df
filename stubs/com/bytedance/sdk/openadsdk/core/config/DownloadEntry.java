// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.DownloadEntry.
package com.bytedance.sdk.openadsdk.core.config;

public class DownloadEntry {
  public String id;

  public String name;

  public int type;

  public String url;

  public DownloadEntry() {
  }
}
