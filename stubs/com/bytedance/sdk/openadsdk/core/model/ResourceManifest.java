// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.ResourceManifest.
package com.bytedance.sdk.openadsdk.core.model;

public class ResourceManifest {
  public java.util.Collection<? extends com.bytedance.sdk.openadsdk.core.model.ResourceManifest.Item> getItems() {
    return null;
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
