// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.n.
package com.bytedance.sdk.openadsdk.core;

public class n {
  public void a(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.core.f.l p1, int p2, com.bytedance.sdk.openadsdk.core.n.a p3) {
  }

  public static class a {

    public void a(com.bytedance.sdk.openadsdk.core.f.a p0) {
    }

    public void a(int p0, String p1) {
    }

    public a() {
    }

  }
}
