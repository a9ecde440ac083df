// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.s.
package com.bytedance.sdk.openadsdk.common;

public class s {
  public static int c(android.content.Context p0) {
    return 0;
  }

  public static boolean d(android.content.Context p0) {
    return false;
  }
}
