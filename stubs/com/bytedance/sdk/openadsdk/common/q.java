// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.q.
package com.bytedance.sdk.openadsdk.common;

public class q {
  public static void b(String p0, String p1) {
  }
}
