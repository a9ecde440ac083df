// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.b.a.
package com.bytedance.sdk.openadsdk.core.video.b;

public class a {
  public java.util.List<Object> a_10;

  public Object b_3;

  public com.bytedance.sdk.openadsdk.c.d.V c;

  public Object g;

  public com.bytedance.sdk.openadsdk.c.d.V h;

  protected void a() {
  }

  protected void a(int p0, int p1) {
  }

  protected void b() {
  }

  protected void c() {
  }

  protected void d() {
  }

  protected void e() {
  }

  public a(android.content.Context p0, android.view.ViewGroup p1, com.bytedance.sdk.openadsdk.core.f.k p2) {
  }

  public Object m() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.c.d.V n() {
    return null;
  }

  public int p() {
    return 0;
  }

  public Object s() {
    return null;
  }

  public boolean x() {
    return false;
  }

  public java.util.Map<String,Object> y() {
    return null;
  }

  public java.util.Map<String,Object> z() {
    return null;
  }

  public static class V {
  }
}
