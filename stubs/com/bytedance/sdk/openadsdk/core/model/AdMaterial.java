// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.AdMaterial.
package com.bytedance.sdk.openadsdk.core.model;

public class AdMaterial {
  public String getFileName() {
    return null;
  }

  public String getResourceUrl() {
    return null;
  }

  public String getVideoUrl() {
    return null;
  }
}
