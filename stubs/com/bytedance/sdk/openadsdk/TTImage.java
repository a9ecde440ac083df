// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTImage.
package com.bytedance.sdk.openadsdk;

public class TTImage {
  public String getImageUrl() {
    return null;
  }
}
