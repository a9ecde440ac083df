// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.RomUtils.
package com.bytedance.sdk.openadsdk.common;

public class RomUtils {
  public static long getRomInfo() {
    return 0;
  }
}
