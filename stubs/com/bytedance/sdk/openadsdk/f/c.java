// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.f.c.
package com.bytedance.sdk.openadsdk.f;

public class c {
  public static com.bytedance.sdk.openadsdk.f.c.AType a(android.content.Context p0) {
    return null;
  }

  public static class AType {

    public void a(String p0, Object p1) {
    }

    public com.bytedance.sdk.openadsdk.f.c.ATypeFType f() {
      return null;
    }

  }

  public static class ATypeFType {

    public void preload(String p0, com.bytedance.sdk.openadsdk.f.b p1) {
    }

  }
}
