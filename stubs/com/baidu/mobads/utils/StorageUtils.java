// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.StorageUtils.
package com.baidu.mobads.utils;

public class StorageUtils {
  public static boolean exists(String p0) {
    return false;
  }

  public static String getDownloadDir(android.content.Context p0) {
    return null;
  }

  public static Object getStoragePath(android.content.Context p0) {
    return null;
  }

  public static boolean isValid(Object p0) {
    return false;
  }

  public static class adContext {
  }
}
