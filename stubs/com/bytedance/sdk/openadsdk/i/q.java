// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.i.q.
package com.bytedance.sdk.openadsdk.i;

public class q {
  public static void b(String p0, String p1) {
  }

  public static void b(String p0, String p1, Object p2) {
  }

  public static void c(String p0, String p1) {
  }

  public static void d(String p0, String p1) {
  }

  public static void e(String p0, String p1) {
  }
}
