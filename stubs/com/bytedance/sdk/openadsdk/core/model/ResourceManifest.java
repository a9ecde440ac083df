// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.ResourceManifest.
package com.bytedance.sdk.openadsdk.core.model;

public class ResourceManifest {
  public java.util.List<com.bytedance.sdk.openadsdk.core.model.ResourceManifest.Item> getItems() {
    return new java.util.ArrayList<com.bytedance.sdk.openadsdk.core.model.ResourceManifest.Item>();
  }

  public Object getVersion() {
    return null;
  }

  public boolean isValid() {
    return false;
  }

  public static class Item {

    public String getMd5() {
      return null;
    }

    public String getUrl() {
      return null;
    }

  }
}
