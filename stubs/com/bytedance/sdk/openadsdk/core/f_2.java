// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.core.f_2.
package com.bytedance.sdk.openadsdk.core;

public class f_2 {
  public static String a(int p0) {
    return null;
  }
}
