// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.f.c.
package com.bytedance.sdk.openadsdk.f;

public class c {
  public static Object a(android.content.Context p0) {
    return null;
  }
}
