// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.b.h.
package com.bytedance.sdk.openadsdk.core.video.b;

public class h {
  public h(android.content.Context p0, String p1) {
  }

  public com.bytedance.sdk.openadsdk.AdSlot a() {
    return null;
  }

  public String a(Object p0) {
    return null;
  }

  public void a(String p0, String p1) {
  }

  public long b(Object p0) {
    return 0;
  }

  public boolean c(String p0) {
    return false;
  }

  public void d(String p0) {
  }

  public com.bytedance.sdk.openadsdk.AdSlot e(String p0) {
    return null;
  }
}
