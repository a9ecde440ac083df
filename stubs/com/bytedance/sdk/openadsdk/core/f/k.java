// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.f.k.
package com.bytedance.sdk.openadsdk.core.f;

public class k {
  public Object B() {
    return null;
  }

  public Object E() {
    return null;
  }

  public boolean N() {
    return false;
  }

  public com.bytedance.sdk.openadsdk.core.f.k.PType P() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.f.q p() {
    return null;
  }

  public com.bytedance.sdk.openadsdk.core.f.k.SType s() {
    return null;
  }

  public static class SType {

    public String a() {
      return null;
    }

  }

  public static class PType {
  }
}
