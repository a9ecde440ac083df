// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.model.AdExtra.
package com.bytedance.sdk.openadsdk.core.model;

public class AdExtra {
  public org.json.JSONObject getJsonObject() {
    return null;
  }
}
