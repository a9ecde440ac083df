// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.AdLogger.
package com.baidu.mobads.utils;

public class AdLogger {
  public static Object getInstance() {
    return null;
  }
}
