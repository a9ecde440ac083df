// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.z.
package com.bytedance.sdk.openadsdk.common;

public class z {
  public static Object a(Object p0, Object p1) {
    return null;
  }

  public static java.util.Map<String,Object> a(Object p0, int p1, int p2, Object p3) {
    return null;
  }

  public static java.util.Map<String,Object> a(boolean p0, com.bytedance.sdk.openadsdk.core.f.k p1, long p2, long p3, Object p4) {
    return null;
  }

  public static int d(Object p0) {
    return 0;
  }

  public static Object h(Object p0) {
    return null;
  }

  public static class b_3 {
  }

  public static class g {
  }

  public static class V {
  }
}
