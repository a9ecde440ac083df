// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.PackageUtils.
package com.baidu.mobads.utils;

public class PackageUtils {
  public static boolean canDownload(android.content.Context p0) {
    return false;
  }
}
