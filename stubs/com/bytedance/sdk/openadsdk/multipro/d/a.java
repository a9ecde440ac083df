// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.d.a.
package com.bytedance.sdk.openadsdk.multipro.d;

public class a {
  public static void a(String p0, String p1, String p2) {
  }

  public static String b(String p0, String p1, String p2) {
    return null;
  }
}
