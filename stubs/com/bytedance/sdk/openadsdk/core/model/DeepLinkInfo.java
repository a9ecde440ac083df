// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.DeepLinkInfo.
package com.bytedance.sdk.openadsdk.core.model;

public class DeepLinkInfo {
  public String getAppName() {
    return null;
  }

  public String getDeepLinkUrl() {
    return null;
  }

  public String getDownloadUrl() {
    return null;
  }

  public Object getFileName() {
    return null;
  }

  public String getOpenUrl() {
    return null;
  }

  public String getPackageName() {
    return null;
  }

  public Object getSubtitle() {
    return null;
  }

  public Object getTitle() {
    return null;
  }
}
