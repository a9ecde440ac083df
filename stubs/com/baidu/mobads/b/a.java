// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.b.a.
package com.baidu.mobads.b;

public class a {
  public static Object a() {
    return null;
  }
}
