// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.DefaultAdLogger.
package com.baidu.mobads.utils;

public class DefaultAdLogger {
  public static Object getInstance() {
    return null;
  }
}
