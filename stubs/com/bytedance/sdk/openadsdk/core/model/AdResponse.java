// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.AdResponse.
package com.bytedance.sdk.openadsdk.core.model;

public class AdResponse {
  public java.util.List<com.bytedance.sdk.openadsdk.core.model.AdInfo> getAds() {
    return null;
  }
}
