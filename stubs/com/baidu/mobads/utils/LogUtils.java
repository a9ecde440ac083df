// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.LogUtils.
package com.baidu.mobads.utils;

public class LogUtils {
  public static Object getInstance() {
    return null;
  }
}
