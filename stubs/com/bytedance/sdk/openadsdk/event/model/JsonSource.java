// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.event.model.JsonSource.
package com.bytedance.sdk.openadsdk.event.model;

public interface JsonSource {
  default org.json.JSONObject getJson() {
    return null;
  }
}
