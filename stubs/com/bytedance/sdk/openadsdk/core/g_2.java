// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.g_2.
package com.bytedance.sdk.openadsdk.core;

public class g_2 {
  public static com.bytedance.sdk.openadsdk.core.g_2.BType b() {
    return null;
  }

  public static class BType {

    public com.bytedance.sdk.openadsdk.core.g_2.BTypeOType o() {
      return null;
    }

  }

  public static class BTypeOType {

    public void a(java.io.File p0) {
    }

    public java.io.File a(String p0, java.io.File p1) {
      return null;
    }

  }
}
