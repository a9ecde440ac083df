// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.AppUtils.
package com.baidu.mobads.utils;

public class AppUtils {
  public static Object getInstance() {
    return null;
  }
}
