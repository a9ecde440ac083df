// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.g.g.HttpUtils.
package com.bytedance.sdk.openadsdk.g.g;

public class HttpUtils {
  public static int getCpuCount() {
    return 0;
  }

  public static Object normalizeHeaders(java.util.Map<String,String> p0) {
    return null;
  }

  public static void runAsync(Runnable p0) {
  }

  public static java.util.List<com.bytedance.sdk.openadsdk.proxy.Manifest.KeyValue> toKeyValues(Object p0) {
    return null;
  }

  public static Object toUrlList(String[] p0) {
    return null;
  }
}
