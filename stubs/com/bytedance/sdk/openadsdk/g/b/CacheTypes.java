// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.g.b.CacheTypes.
package com.bytedance.sdk.openadsdk.g.b;

public class CacheTypes {
  public static int typeOf(boolean p0) {
    return 0;
  }
}
