// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils.
package com.bytedance.sdk.openadsdk.multipro;

public class MultiProcessUtils {
  public static boolean isMainProcess() {
    return false;
  }

  public static boolean isMultiProcess() {
    return false;
  }
}
