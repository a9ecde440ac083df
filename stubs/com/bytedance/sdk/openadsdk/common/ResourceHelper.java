// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.ResourceHelper.
package com.bytedance.sdk.openadsdk.common;

public class ResourceHelper {
  public static int getLayoutId(Object p0, String p1) {
    return 0;
  }

  public static String getString2(android.content.Context p0, String p1) {
    return null;
  }

  public static Object getStringId(android.content.Context p0, String p1) {
    return null;
  }
}
