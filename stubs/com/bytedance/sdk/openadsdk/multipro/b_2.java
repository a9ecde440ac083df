// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.b_2.
package com.bytedance.sdk.openadsdk.multipro;

public class b_2 {
  public static boolean b() {
    return false;
  }
}
