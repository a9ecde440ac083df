// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.a.
package com.baidu.mobads.utils;

public class a {
  public static void a(android.content.Context p0, String p1, com.baidu.mobads.component.AdLogInfo p2) {
  }
}
