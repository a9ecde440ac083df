// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.g_2.
package com.bytedance.sdk.openadsdk.core;

public class g_2 {
  public static Object b() {
    return null;
  }
}
