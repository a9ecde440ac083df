// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.ParamCodec.
package com.bytedance.sdk.openadsdk.multipro;

public class ParamCodec {
  public static String decode(String p0) {
    return null;
  }

  public static String encode(String p0) {
    return null;
  }
}
