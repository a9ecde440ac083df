// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.i.a.
package com.bytedance.sdk.openadsdk.core.i;

public class a {
  public static Object a() {
    return null;
  }
}
