// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.AdInfoParser.
package com.bytedance.sdk.openadsdk.core;

public class AdInfoParser {
  public static com.bytedance.sdk.openadsdk.core.model.AdInfo parse(org.json.JSONObject p0) {
    return null;
  }
}
