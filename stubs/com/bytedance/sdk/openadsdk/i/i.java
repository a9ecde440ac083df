// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.i.i.
package com.bytedance.sdk.openadsdk.i;

public class i {
  public static String a(String p0) {
    return null;
  }
}
