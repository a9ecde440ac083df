// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.AdVideoMeta.
package com.bytedance.sdk.openadsdk.core.model;

public class AdVideoMeta {
  public Object getResolution() {
    return null;
  }

  public Object getSize() {
    return null;
  }

  public static class V {
  }
}
