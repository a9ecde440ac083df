// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.i.j.
package com.bytedance.sdk.openadsdk.i;

public class j {
  public static java.io.File a(android.content.Context p0, String p1, String p2) {
    return null;
  }

  public static void c(java.io.File p0) {
  }
}
