// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.ListUtils.
package com.bytedance.sdk.openadsdk.common;

public class ListUtils {
  public static boolean isEmpty(Object p0) {
    return p0 == null || ((java.util.Collection<?>) p0).isEmpty();
  }

  public static boolean isNotEmpty(Object p0) {
    return !isEmpty(p0);
  }

  public static class T {
  }
}
