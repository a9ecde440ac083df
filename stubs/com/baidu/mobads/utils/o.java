// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.o.
package com.baidu.mobads.utils;

public class o {
  public static boolean b(android.content.Context p0) {
    return false;
  }
}
