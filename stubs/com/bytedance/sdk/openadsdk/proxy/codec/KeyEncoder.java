// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.proxy.codec.KeyEncoder.
package com.bytedance.sdk.openadsdk.proxy.codec;

public class KeyEncoder {
  public static String encode(String p0) {
    return null;
  }
}
