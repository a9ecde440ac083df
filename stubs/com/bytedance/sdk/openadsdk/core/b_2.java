// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.b_2.
package com.bytedance.sdk.openadsdk.core;

public class b_2 {
  public static com.bytedance.sdk.openadsdk.core.f.k a(org.json.JSONObject p0) {
    return null;
  }
}
