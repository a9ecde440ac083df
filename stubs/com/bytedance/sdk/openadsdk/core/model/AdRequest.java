// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.AdRequest.
package com.bytedance.sdk.openadsdk.core.model;

public class AdRequest {
  public int loadType;

  public AdRequest() {
  }

  public Object getProdInfo() {
    return null;
  }
}
