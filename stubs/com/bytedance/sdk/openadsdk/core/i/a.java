// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.i.a.
package com.bytedance.sdk.openadsdk.core.i;

public class a {
  public static com.bytedance.sdk.openadsdk.core.i.a.AType a() {
    return null;
  }

  public static class AType {

    public void b(com.bytedance.sdk.openadsdk.core.f.k p0) {
    }

  }
}
