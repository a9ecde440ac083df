// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.AdEventReporter.
package com.baidu.mobads.utils;

public class AdEventReporter {
  public static void report(Object p0, String p1, Object p2) {
  }
}
