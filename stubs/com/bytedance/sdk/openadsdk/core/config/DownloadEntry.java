// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.config.DownloadEntry.
package com.bytedance.sdk.openadsdk.core.config;

public class DownloadEntry {
  public Object id;

  public Object name;

  public Object type;

  public Object url;

  public DownloadEntry() {
  }
}
