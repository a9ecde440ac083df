// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.f.b.
package com.bytedance.sdk.openadsdk.f;

public class b {
  public b(boolean p0) {
  }

  public void a(Object p0) {
  }

  public void b(Object p0) {
  }

  public void c(Object p0) {
  }

  public void d(Object p0) {
  }
}
