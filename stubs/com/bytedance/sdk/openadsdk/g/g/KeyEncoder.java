// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.g.g.KeyEncoder.
package com.bytedance.sdk.openadsdk.g.g;

public class KeyEncoder {
  public static String encode(String p0) {
    return null;
  }
}
