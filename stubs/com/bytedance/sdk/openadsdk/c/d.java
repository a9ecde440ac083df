// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.c.d.
package com.bytedance.sdk.openadsdk.c;

public class d {
  public static void a(com.bytedance.sdk.openadsdk.core.f.k p0) {
  }

  public static void a(Object p0, Object p1, String p2, String p3, java.util.Map<String,Object> p4) {
  }

  public static void a(Object p0, Object p1, String p2, String p3, long p4, int p5, java.util.Map<String,Object> p6) {
  }

  public static void b(Object p0, Object p1, String p2, String p3, java.util.Map<String,Object> p4) {
  }

  public static void c(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.k p1, String p2, String p3, java.util.Map<String,Object> p4) {
  }

  public static class b_3 {
  }
}
