// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.common.NetworkUtils2.
package com.bytedance.sdk.openadsdk.common;

public class NetworkUtils2 {
  public static String getAppVersion(android.content.Context p0) {
    return null;
  }

  public static long getNetworkType(android.content.Context p0) {
    return 0;
  }

  public static boolean isConnected(android.content.Context p0) {
    return false;
  }

  public static boolean isNetworkAvailable(android.content.Context p0) {
    return false;
  }

  public static boolean isWifi(android.content.Context p0) {
    return false;
  }
}
