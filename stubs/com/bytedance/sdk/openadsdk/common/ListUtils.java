// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.ListUtils.
package com.bytedance.sdk.openadsdk.common;

public class ListUtils {
  public static boolean isEmpty(Object p0) {
    return false;
  }

  public static boolean isNotEmpty(Object p0) {
    return false;
  }

  public static class T {
  }
}
