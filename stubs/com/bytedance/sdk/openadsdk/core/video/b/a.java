// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.video.b.a.
package com.bytedance.sdk.openadsdk.core.video.b;

public class a {
  public java.lang.ref.WeakReference<android.content.Context> a_10;

  public Object b_3;

  public long c;

  public Object g;

  public long h;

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

  public long n() {
    return 0;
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
}
