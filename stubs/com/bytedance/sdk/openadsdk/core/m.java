// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.m.
package com.bytedance.sdk.openadsdk.core;

public class m {
  public static android.content.Context a() {
    return AppContextHolder.getContext();
  }

  public static com.bytedance.sdk.openadsdk.core.n d() {
    return null;
  }

  public static com.bytedance.sdk.openadsdk.core.m.FType f() {
    return null;
  }

  public static class FType {

    public com.bytedance.sdk.openadsdk.core.m.FTypeLType l(String p0) {
      return null;
    }

  }

  public static class FTypeLType {

    public int d;
  }
}
