// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.util.KeyEncoder.
package com.bytedance.sdk.openadsdk.proxy.util;

public class KeyEncoder {
  public static String encode(String p0) {
    return null;
  }
}
